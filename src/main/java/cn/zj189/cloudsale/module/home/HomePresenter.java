/*
 * Presenter contract for the home screen; loadProducts receives true from refreshData and false
 * from loadData.
 */
package cn.zj189.cloudsale.module.home;

import cn.zj189.cloudsale.base.BasePresenter;

public interface HomePresenter extends BasePresenter {

    void loadProducts(boolean refresh);
}
