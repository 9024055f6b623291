/*
 * What the password presenter needs from its screen: the old and confirm field values, phone
 * display, loading and error state, and a success callback.
 */
package cn.zj189.cloudsale.module.passwordmodify;

import cn.zj189.cloudsale.base.BaseView;

public interface PasswordModifyView extends BaseView<PasswordModifyPresenter> {

    String getConfirmPassword();

    String getOldPassword();

    void showPhoneNumber(String phone);

    void showLoading();

    void showError(String message);

    void hideLoading();

    void onModifySuccess();
}
