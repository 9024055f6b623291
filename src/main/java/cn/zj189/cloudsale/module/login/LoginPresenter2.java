/*
 * Drives both login paths for a LoginView. Password login runs submitLogin, then the agreement
 * check, then PasswordLoginAgreement.onAgree, then loginWithPassword, and PasswordLoginSubscriber
 * handles the result. The other path enters at doLogin with an openId and accessToken, and
 * TianyiLoginSubscriber handles its result. Each request goes through RxManager with the view
 * attached, and the subscribers report back through this class's package-visible view field.
 */
package cn.zj189.cloudsale.module.login;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.zj189.cloudsale.api.login.Login;
import cn.zj189.cloudsale.api.login.LoginParams;
import cn.zj189.cloudsale.module.forgetpwd.ForgetPasswordActivity;
import cn.zj189.cloudsale.module.main.MainActivity;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.TaskManager;
import cn.zj189.cloudsale.util.UIHelper;

public class LoginPresenter2 implements LoginPresenter {

    LoginView view;

    public LoginPresenter2(LoginView view) {
        this.view = view;
        // Because the constructor registers the presenter with the view, creating the presenter is
        // all it takes to wire the two together.
        view.setPresenter(this);
    }

    @Override
    public void doLogin(String openId, String accessToken) {
        LoginParams params = new LoginParams(openId, accessToken);
        // This is the only difference from the password request: the same Login call with the
        // social type set on the params.
        params.setSocial("tianyi");

        RxManager.getInstance().subscribe(view,
                NetManager.create(Login.class).login(params),
                new TianyiLoginSubscriber(this, true, true));
    }

    @Override
    public void submitLogin() {
        UIHelper.checkUserAgreementStatus(new PasswordLoginAgreement(this));
    }

    @Override
    public void attachFragment(Fragment fragment) {
        TaskManager.getInstance().close(MainActivity.class);
        CommonsUtils.to(fragment, ForgetPasswordActivity.class);
    }

    @Override
    public void loginWithPassword() {
        // An empty username or an empty password stops here before any request is made, and both
        // cases show the same empty-field error.
        if (TextUtils.isEmpty(view.getUsername()) || TextUtils.isEmpty(view.getPassword())) {
            view.showEmptyUsernameError();
        } else {
            RxManager.getInstance().subscribe(view, NetManager.create(Login.class)
                            .login(new LoginParams(view.getUsername(), view.getPassword())),
                    new PasswordLoginSubscriber(this, true, true));
        }
    }

    @Override
    public void release() {

    }
}
