/*
 * Receives the user model returned by the login request for WechatLoginPresenter2. specialHandler
 * stores the model app-wide. It then sets the fragment's auth status from the model's status, and
 * on success sends the presenter to the main screen. An error opens the WeChat-auth-failed dialog.
 * Showing and hiding the login loading dialog are posted as runnables to the presenter's handler,
 * not run directly.
 */
package cn.zj189.cloudsale.module.wechatlogin;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import com.alibaba.fastjson.JSON;

class LoginSubscriber extends RxSubscriber<UserModel> {
    final WechatLoginPresenter2 presenter;

    LoginSubscriber(WechatLoginPresenter2 presenter, boolean showLoading, boolean isCancel){
        super(showLoading, isCancel);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        this.presenter.loginFragment.showWechatAuthFailedDialog();
    }

    @Override
    protected void specialHandler(UserModel data) {
        System.out.println(JSON.toJSONString(data));
        // The model is stored before its status is checked, so it is saved for every status,
        // including failures.
        SKApplication.setUserModel(data);
        // Only -1003 (not yet authorized) and 0 (authorized, then goToMain) are handled; any other
        // status leaves the screen unchanged.
        switch (data.getStatus()) {
            case -1003:
                this.presenter.loginFragment.setAuthStatus("尚未授权");
                break;
            case 0:
                this.presenter.loginFragment.setAuthStatus("授权成功");
                System.out.println("登陆成功");
                this.presenter.goToMain();
                break;
        }
    }

    @Override
    protected void _onNext(UserModel data) {

    }

    @Override
    protected void hideLoading() {
        // Posting to the presenter's handler runs the dialog call on that handler's thread rather
        // than on the thread that delivers the subscriber event.
        this.presenter.handler.post(new DismissLoginLoadingRunnable(this));
    }

    @Override
    protected void showLoading() {
        this.presenter.handler.post(new ShowLoginLoadingRunnable(this));
    }
}
