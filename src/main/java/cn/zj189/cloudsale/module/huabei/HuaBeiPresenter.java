/*
 * Presenter contract for the brand screen: initial loading, and reloading for a chosen brand id.
 */
package cn.zj189.cloudsale.module.huabei;

import cn.zj189.cloudsale.base.BasePresenter;

public interface HuaBeiPresenter extends BasePresenter {
    void getData();

    void selectBrand(int id);
}
