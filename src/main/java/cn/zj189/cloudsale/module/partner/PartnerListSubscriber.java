/*
 * Delivers the result of a partner list request to the presenter's view: on success it passes the
 * list, and on any failure it shows one fixed error message.
 */
package cn.zj189.cloudsale.module.partner;

import cn.zj189.cloudsale.model.PartnerModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

/**
 * <p>
 * 兼职销售员列表请求的订阅者
 */
class PartnerListSubscriber extends RxSubscriber<PartnerModel> {
    final MyPartnerPresenter presenter;

    PartnerListSubscriber(MyPartnerPresenter presenter, boolean cancelable, boolean mShow) {
        super(cancelable, mShow);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showMessage("抱歉，兼职销售员列表获取失败，请稍后重试。");
    }

    @Override
    protected void _onNext(PartnerModel model) {
        // Only status 0 counts as success; any other status shows the same message as a request
        // error.
        if (model.getStatus() == 0) {
            presenter.view.showPartners(model.getResult());
        } else {
            presenter.view.showMessage("抱歉，兼职销售员列表获取失败，请稍后重试。");
        }
    }

    /**
     * Loading state is delegated to the view's refresh spinner.
     */
    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
