/*
 * Handles the registration response: a nonzero status shows the server's message in a dialog,
 * while status 0 toasts success and sends the view to the login screen. Loading hooks forward to
 * the view's progress dialog, which the presenter turns on with the first constructor flag.
 */
package cn.zj189.cloudsale.module.register;

import cn.zj189.cloudsale.model.RegisterModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

import com.alibaba.fastjson.JSON;

class RegisterSubscriber extends RxSubscriber<RegisterModel> {
    final RegisterPresenterImpl presenter;
    RegisterSubscriber(RegisterPresenterImpl presenter,boolean loading,boolean hasError){
        super(loading,hasError);
        this.presenter=presenter;
    }
    @Override
    protected void _onError() {
        // Failures only print to the console; the view is not updated here.
        System.out.println("注册失败");
    }

    @Override
    protected void _onNext(RegisterModel model) {

    }

    @Override
    protected void specialHandler(RegisterModel model) {
        System.out.println("注册:"+ JSON.toJSONString(model));
        if(model.getStatus()!=0){
            presenter.view.showMessage(model.getMessage());
        }else{
            UIHelper.showToast("注册成功，请登陆");
            presenter.view.onRegisterSuccess();

        }
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
