/*
 * Takes the company detail response, stores the installment counts it allows on the activity, and
 * rebuilds the installment grid. Errors show a toast, and loading state is passed to the activity.
 */
package cn.zj189.cloudsale.module.huabei;

import cn.zj189.cloudsale.model.CompanyDetailModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class CompanyDetailSubscriber extends RxSubscriber<CompanyDetailModel> {
    final ConfirmOrderActivity activity;

    CompanyDetailSubscriber(ConfirmOrderActivity activity, boolean showLoading, boolean cancelable) {
        super(showLoading, cancelable);
        this.activity = activity;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast(message);
    }

    @Override
    protected void _onNext(CompanyDetailModel model) {
        // The counts are stored on the activity before setupInstallmentGrid runs.
        activity.installmentNums = model.getResult().getAllowInstallmentNums();
        activity.setupInstallmentGrid();
    }

    @Override
    protected void hideLoading() {
        activity.hideLoading();
    }

    @Override
    protected void showLoading() {
        activity.showLoading();
    }
}
