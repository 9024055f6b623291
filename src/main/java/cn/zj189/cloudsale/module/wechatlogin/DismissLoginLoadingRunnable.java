/*
 * Runnable posted by LoginSubscriber to the presenter's handler to dismiss the fragment's login
 * loading dialog.
 */
package cn.zj189.cloudsale.module.wechatlogin;

class DismissLoginLoadingRunnable implements Runnable{
    final LoginSubscriber owner;
    DismissLoginLoadingRunnable(LoginSubscriber owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.presenter.loginFragment.dismissLoginLoadingDialog();
    }
}
