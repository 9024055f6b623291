/*
 * Presenter for the order list; loadMore requests the next page of orders.
 */
package cn.zj189.cloudsale.module.ordermanage;

import cn.zj189.cloudsale.base.BasePresenter;

public interface OrderManagePresenter extends BasePresenter {

    void loadMore();

}
