/*
 * Hosts the login screen. It places a LoginFragment in fragment_container, hands it to
 * LoginPresenter2, and turns the back key into a confirm-to-quit dialog.
 */
package cn.zj189.cloudsale.module.login;

import android.view.KeyEvent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

public class LoginActivity extends BaseActivity {

  /**
   * Built on the first back press and reused for later ones.
   */
  private MaterialDialog exitDialog;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_login;
  }

  @Override
  protected void initViews() {
    LoginFragment loginFragment = findFragment(R.id.fragment_container);
    if (loginFragment == null) {
      loginFragment = LoginFragment.newInstance();
    }
    addFragment(R.id.fragment_container, loginFragment);
    new LoginPresenter2(loginFragment);
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (exitDialog == null) {
        exitDialog = new MaterialDialog.Builder(this)
            .content(R.string.str_check_quit_login)
            .negativeText(UIHelper.getString(R.string.str_cancle))
            .positiveText(UIHelper.getString(R.string.str_okay))
            .onPositive(new ExitAppCallback(this))
            .cancelable(false)
            .build();
      }
      // The dialog goes through safeDismissDialog before show, so each back press shows it afresh.
      UIHelper.safeDismissDialog(exitDialog);
      exitDialog.show();
      // Back is always consumed, so this screen never closes by back alone; other keys return
      // false without calling super.
      return true;
    }
    return false;
  }

}
