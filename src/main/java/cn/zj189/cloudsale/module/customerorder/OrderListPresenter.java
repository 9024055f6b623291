/*
 * Presenter contract for the customer order list; it adds nothing to `BasePresenter`.
 */
package cn.zj189.cloudsale.module.customerorder;

import cn.zj189.cloudsale.base.BasePresenter;

public interface OrderListPresenter extends BasePresenter {
}
