/*
 * Handles the reply to a WeChat account bind request for WechatLoginPresenter2, showing and hiding
 * the login fragment's wait dialog. The reply is judged in specialHandler, and _onNext does
 * nothing. Status 0 shows a success toast and calls the presenter's authorizeWechat. Any other
 * status, or an error, shows the same bind-failed message dialog.
 */
package cn.zj189.cloudsale.module.wechatlogin;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class BindAccountSubscriber extends RxSubscriber<Response<String>> {
    final WechatLoginPresenter2 presenter;

    BindAccountSubscriber(WechatLoginPresenter2 presenter, boolean showLoading, boolean isCancel){
        super(showLoading, isCancel);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        this.presenter.loginFragment.showMessage("绑定失败,请稍后再试");
    }

    @Override
    protected void specialHandler(Response<String> data) {
        int status = data.getStatus();
        if(status == 0){
            UIHelper.showToast("绑定成功");
            presenter.authorizeWechat();
        }else{
            this.presenter.loginFragment.showMessage("绑定失败,请稍后再试");
        }
    }

    @Override
    protected void hideLoading() {
        this.presenter.loginFragment.hideLoading();
    }

    @Override
    protected void showLoading() {
        this.presenter.loginFragment.showLoading();
    }

    @Override
    protected void _onNext(Response<String> data) {

    }
}
