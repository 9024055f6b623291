/*
 * Relays the detail request to the detail view: the loading dialog on and off, a toast on failure,
 * and the model on success.
 */
package cn.zj189.cloudsale.module.business.businessdetail;

import cn.zj189.cloudsale.model.BusinessDetailModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class BusinessDetailSubscriber extends RxSubscriber<Response<BusinessDetailModel>> {
    final BusinessDetailPresenterImpl presenter;

    BusinessDetailSubscriber(BusinessDetailPresenterImpl presenter, boolean showLoading, boolean showToast) {
        super( showLoading, showToast );
        this.presenter = presenter;
    }

    /**
     * This method only shows a toast and does not touch the loading dialog.
     */
    @Override
    protected void _onError() {
        UIHelper.showToast( "商机信息加载失败" );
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
    protected void _onNext(Response<BusinessDetailModel> response) {
        BusinessDetailModel detailModel = response.getResult();
        // A response whose result is null is handled like a failure, so the same toast appears and
        // showDetail is not called.
        if (null == detailModel) {
            _onError();
            return;
        }
        presenter.view.showDetail( response.getResult() );
    }


}
