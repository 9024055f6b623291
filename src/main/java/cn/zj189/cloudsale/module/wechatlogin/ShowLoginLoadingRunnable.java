/*
 * Runnable posted by LoginSubscriber to the presenter's handler to show the fragment's login
 * loading dialog.
 */
package cn.zj189.cloudsale.module.wechatlogin;

class ShowLoginLoadingRunnable implements Runnable{
    final LoginSubscriber owner;
    ShowLoginLoadingRunnable(LoginSubscriber owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.presenter.loginFragment.showLoginLoadingDialog();
    }
}
