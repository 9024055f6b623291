/*
 * Receives the bank card list response for the bind-card presenter: a status of 0 stores the cards
 * on the presenter and then displays them, while any other status or an error shows one fixed
 * failure message on the presenter's view. Loading hooks forward to that same view.
 */
package cn.zj189.cloudsale.module.bankcard;

import cn.zj189.cloudsale.model.BankcardModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.List;

class BankcardListSubscriber extends RxSubscriber<Response<List<BankcardModel>>> {
    final BindBankcardPresenter presenter;

    BankcardListSubscriber(BindBankcardPresenter bindBankcardPresenter, boolean showLoading, boolean cancelable) {
        super(showLoading, cancelable);
        this.presenter = bindBankcardPresenter;
    }

    @Override
    protected void _onError() {
        this.presenter.view.showMessage("\u94f6\u884c\u5361\u5217\u8868\u83b7\u53d6\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002");
    }

    @Override
    protected void hideLoading() {
        this.presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        this.presenter.view.showLoading();
    }

    /**
     * Only status 0 counts as success; the cards are saved on the presenter before the view lists
     * them, and any other status falls through to the same message as _onError.
     */
    @Override
    protected void _onNext(Response<List<BankcardModel>> response) {
        if (response.getStatus() == 0) {
            this.presenter.saveBankcards(response.getResult());
            this.presenter.view.showBankcards(response.getResult());
            return;
        }
        this.presenter.view.showMessage("\u94f6\u884c\u5361\u5217\u8868\u83b7\u53d6\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002");
    }
}
