/*
 * Presenter contract for the intention list: start loading products, and dismiss the loading
 * indicator.
 */
package cn.zj189.cloudsale.module.customerintention;

import cn.zj189.cloudsale.base.BasePresenter;

public interface CustomerIntentionPresenter extends BasePresenter {
    void loadProducts();

    void dismissLoading();
}
