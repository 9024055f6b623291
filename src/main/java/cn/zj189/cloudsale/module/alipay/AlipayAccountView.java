/*
 * Contract the Alipay binding presenter uses to reach its screen: the name and account inputs, the
 * action button, loading and message dialogs, the two confirmation dialogs, and the hosting
 * fragment.
 */
package cn.zj189.cloudsale.module.alipay;

import android.widget.Button;
import android.widget.EditText;

import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.BaseView;

/**
 * 绑定支付宝账号
 */

public interface AlipayAccountView extends BaseView<AlipayAccountPresenter> {
    EditText getNameInput();

    EditText getAccountInput();

    void showMessageDialog(String message);

    void showLoading();

    void hideLoading();

    void showBindConfirmDialog();

    void showUnbindConfirmDialog();

    Button getActionButton();

    void disableInputs();

    void enableInputs();

    BaseFragment getFragment();
}
