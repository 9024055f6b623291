/*
 * Handles the reply to the counter reset request sent by
 * ProductPickerPresenterImpl.submitSelection. On success it finishes the picker with a result, and
 * on failure it shows a toast. Showing and hiding the loading state is passed on to the picker
 * view.
 */
package cn.zj189.cloudsale.module.productpicker;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class CounterResetSubscriber extends RxSubscriber<Response<String>> {
    final ProductPickerPresenterImpl presenter;

    CounterResetSubscriber(ProductPickerPresenterImpl presenter,boolean showDialog, boolean showError){
        super(showDialog,showError);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(Response<String> data) {
        // The reply body is not read, so any successful reply ends the screen.
        presenter.view.finishWithResult();
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("保存失败，请稍后重试");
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
