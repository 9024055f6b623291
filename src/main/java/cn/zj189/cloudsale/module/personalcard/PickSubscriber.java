/*
 * Handles the pick-request response, sending loading state to the view. It passes the result to
 * showPickResult, which rebuilds the share URLs from its collection id.
 */
package cn.zj189.cloudsale.module.personalcard;

import cn.zj189.cloudsale.model.SalesBizCardPickModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class PickSubscriber extends RxSubscriber<SalesBizCardPickModel> {

    private final PersonalCardPresenterImpl presenter;

    PickSubscriber(PersonalCardPresenterImpl presenter, boolean showLoading, boolean showError) {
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
    protected void _onNext(SalesBizCardPickModel salesBizCardPickModel) {
        presenter.view.showPickResult(salesBizCardPickModel.getResult());
    }

    /**
     * Errors are ignored here, so the share URLs keep their previous values.
     */
    @Override
    protected void _onError() {

    }
}
