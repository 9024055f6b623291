/*
 * Adds nothing to BasePresenter and serves as the type the XiaoBai view is bound to.
 */
package cn.zj189.cloudsale.module.orderdetail.xiaobai;

import cn.zj189.cloudsale.base.BasePresenter;

public interface OrderDetailPresenter extends BasePresenter {}
