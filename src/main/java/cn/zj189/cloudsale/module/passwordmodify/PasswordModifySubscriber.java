/*
 * Handles the password change reply. The outcome is decided in specialHandler from the status
 * field: status 0 shows a success toast and calls onModifySuccess. A non-zero status and a
 * transport error both show the same retry message in a dialog, and _onNext has an empty body.
 */
package cn.zj189.cloudsale.module.passwordmodify;

import cn.zj189.cloudsale.model.RegisterModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class PasswordModifySubscriber extends RxSubscriber<RegisterModel> {
    final PasswordModifyPresenterImpl presenter;

    PasswordModifySubscriber(PasswordModifyPresenterImpl presenter, boolean isShow, boolean canCancel) {
        super(isShow,canCancel);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(RegisterModel registerModel) {

    }

    @Override
    protected void _onError() {
        presenter.view.showError("密码修改失败，请稍后再试。");
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();

    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();

    }

    @Override
    protected void specialHandler(RegisterModel model) {
        if(model.getStatus() == 0) {
            UIHelper.showToast("密码修改成功");
            presenter.view.onModifySuccess();
        } else {
            presenter.view.showError("密码修改失败，请稍后再试。");
        }
    }
}
