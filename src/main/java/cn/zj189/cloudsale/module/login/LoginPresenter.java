package cn.zj189.cloudsale.module.login;

import android.support.v4.app.Fragment;

import cn.zj189.cloudsale.base.BasePresenter;

/**
 * Login actions the fragment triggers: submit, direct login and the forgotten-password link.
 */
public interface LoginPresenter extends BasePresenter {

  void submitLogin();

  void doLogin(String username, String password);

  void attachFragment(Fragment fragment);

  void loginWithPassword();

}
