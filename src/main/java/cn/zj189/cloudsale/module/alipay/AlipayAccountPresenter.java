/*
 * Contract for the presenter that drives Alipay account binding, unbinding, listing and the action
 * button.
 */
package cn.zj189.cloudsale.module.alipay;

import cn.zj189.cloudsale.base.BasePresenter;

/**
 * 绑定支付宝账号
 */

public interface AlipayAccountPresenter extends BasePresenter {
    void onActionClick();

    void bindAccount();

    void loadAlipayAccounts();

    void unbindAccount();
}
