/*
 * Handles the lead update response. A value tells the view to finish, an error shows a toast, and
 * the loading hooks are passed on to the view.
 */
package cn.zj189.cloudsale.module.business.businessinfo;

import cn.zj189.cloudsale.model.BusinessInfoModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class BusinessInfoSubscriber extends RxSubscriber<Response<BusinessInfoModel>> {

    final BusinessInfoPresenterImpl presenter;

    BusinessInfoSubscriber(BusinessInfoPresenterImpl presenter,
                           boolean isShowLoading,
                           boolean isCanceledOnTouchOutside) {
        // The presenter passes true and false: show a loading dialog that does not close on an
        // outside touch.
        super(isShowLoading, isCanceledOnTouchOutside);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("修改失败");
    }

    @Override
    protected void _onNext(Response<BusinessInfoModel> model) {
        // The response body is not inspected; any emitted value counts as a successful update.
        presenter.view.onUpdateSuccess();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }
}
