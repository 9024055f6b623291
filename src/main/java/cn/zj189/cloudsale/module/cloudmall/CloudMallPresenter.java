/*
 * Presenter for the cloud mall, which adds a way to request the next page of products.
 */
package cn.zj189.cloudsale.module.cloudmall;

import cn.zj189.cloudsale.base.BasePresenter;

public interface CloudMallPresenter extends BasePresenter {
    void loadMore();
}
