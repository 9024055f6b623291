/*
 * Receives the partner detail reply. A status of 0 binds the result through the presenter, while
 * any other status or an error shows the same failure message. The loading hooks are sent on to
 * the presenter's view.
 */
package cn.zj189.cloudsale.module.partner.partnerdetail;

import cn.zj189.cloudsale.model.PartnerDetailModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class PartnerDetailSubscriber extends RxSubscriber<PartnerDetailModel> {
    final PartnerDetailPresenterImpl presenter;

    PartnerDetailSubscriber(PartnerDetailPresenterImpl presenter, boolean isShowLoading, boolean isShowError) {
        super(isShowLoading, isShowError);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(PartnerDetailModel model) {
        // Only status 0 counts as success; the result is not read in any other case.
        if (model.getStatus() == 0) {
            presenter.bindDetail(model.getResult());
        }else {
            presenter.view.showMessage("抱歉，该兼职销售员详情获取失败，请稍后重试。");
        }
    }

    @Override
    protected void _onError() {
        presenter.view.showMessage("抱歉，该兼职销售员详情获取失败，请稍后重试。");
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
