/*
 * Handles the server reply to the Alipay account list request started by the presenter's
 * loadAlipayAccounts. A status of 0 means success: the list is first written into the cached user
 * profile and then drawn on screen. Any other status, or a failed request, shows the same failure
 * dialog. Loading callbacks are forwarded to the presenter's view.
 */
package cn.zj189.cloudsale.module.alipay;

import cn.zj189.cloudsale.model.BankcardModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.List;

class BankcardListSubscriber extends RxSubscriber<Response<List<BankcardModel>>> {
    final BindAlipayAccountPresenter presenter;

    BankcardListSubscriber(BindAlipayAccountPresenter presenter, boolean showLoading, boolean hideLoading) {
        super(showLoading, hideLoading);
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
    protected void _onNext(Response<List<BankcardModel>> response) {
        if (response.getStatus() == 0) {
            presenter.cacheBankcards(response.getResult());
            presenter.updateView(response.getResult());
        } else {
            presenter.view.showMessageDialog("支付宝账号获取失败。");
        }
    }

    @Override
    protected void _onError() {
        presenter.view.showMessageDialog("支付宝账号获取失败。");
    }
}
