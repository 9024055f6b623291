/*
 * Actions the password form triggers: fill in the phone number and submit the change.
 */
package cn.zj189.cloudsale.module.passwordmodify;

import cn.zj189.cloudsale.base.BasePresenter;

public interface PasswordModifyPresenter extends BasePresenter {

    void loadPhoneNumber();

    void submit();
}
