/*
 * Receives the result of a partner photo delete request that PartnerUploadPresenter2 passes to
 * RxManager.subscribe. If the reply message equals "success" in any letter case, the selected
 * photo is removed from the view. A transport error shows a delete-failed toast, and loading
 * callbacks go to the presenter's view.
 */
package cn.zj189.cloudsale.module.partner.partnerupload;

import cn.zj189.cloudsale.model.PartnerDeleteModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class PartnerDeleteSubscriber extends RxSubscriber<PartnerDeleteModel> {
    final PartnerUploadPresenter2 presenter;

    PartnerDeleteSubscriber(PartnerUploadPresenter2 presenter, boolean isShow, boolean canCancel) {
        super(isShow,canCancel);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(PartnerDeleteModel model) {
        if ("success".equalsIgnoreCase(model.getMessage())) {
            presenter.view.removeSelectedPhoto();
        }
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("删除失败");
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading(){
        presenter.view.showLoading();
    }
}
