/*
 * Receives the card-detail response for the presenter. It sends loading state to the presenter's
 * view and passes the unwrapped result to showBizCardDetail.
 */
package cn.zj189.cloudsale.module.personalcard;

import cn.zj189.cloudsale.model.SalesBizCardDetailModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class DetailSubscriber extends RxSubscriber<SalesBizCardDetailModel> {

    private final PersonalCardPresenterImpl presenter;

    DetailSubscriber(PersonalCardPresenterImpl presenter, boolean showLoading, boolean showError) {
        super(showLoading, showError);
        this.presenter = presenter;
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void _onNext(SalesBizCardDetailModel salesBizCardDetailModel) {
        // getResult() unwraps the response, and the view keeps only that inner bean.
        presenter.view.showBizCardDetail(salesBizCardDetailModel.getResult());
    }

    @Override
    protected void _onError() {
        // Failures show a toast built from the inherited message field; the view gets no other
        // error callback.
        UIHelper.showToast(message);
    }
}
