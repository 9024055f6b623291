/*
 * Receives the result of a price-calculation request and hands it to the presenter's view. The
 * view's loading indicator is shown and hidden here, and on success the CalculateModel inside the
 * response goes to showCalculateResult.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import cn.zj189.cloudsale.model.CalculateModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class CalculateSubscriber extends RxSubscriber<Response<CalculateModel>> {

	final ConfirmPaymentPresenter presenter;

	CalculateSubscriber(ConfirmPaymentPresenter presenter,
	                    boolean showLoading, boolean showError) {
		super(showLoading, showError);
		this.presenter = presenter;
	}

	@Override
	protected void _onError() {
		presenter.view.hideLoading();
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
	protected void _onNext(Response<CalculateModel> calculateModelResponse) {
		// A null response skips the update, so whatever result the view already shows stays on
		// screen.
		if (calculateModelResponse != null) {
			CalculateModel calculateModel = calculateModelResponse.getResult();
			presenter.view.showCalculateResult(calculateModel);
		}
	}
}
