/*
 * Presenter contract for the health code screen; attachView supplies the view it drives.
 */
package cn.zj189.cloudsale.module.healthcode;

import cn.zj189.cloudsale.base.BasePresenter;

public interface HealthCodePresenter extends BasePresenter {
    void attachView(HealthCodeView view);
}
