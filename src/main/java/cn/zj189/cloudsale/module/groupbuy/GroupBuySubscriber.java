/*
 * Receives the normal group-buy response and forwards it to GroupBuyPresenterImpl.handleResult,
 * which builds the list that the view shows. The loading callbacks toggle the view's refresh
 * indicator.
 */
package cn.zj189.cloudsale.module.groupbuy;

import cn.zj189.cloudsale.model.GroupbuyModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class GroupBuySubscriber extends RxSubscriber<GroupbuyModel>{
    final GroupBuyPresenterImpl presenter;

    GroupBuySubscriber(final GroupBuyPresenterImpl presenter, final boolean showDialog, final boolean isForce) {
        super(showDialog, isForce);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void _onNext(final GroupbuyModel result) {
        // handleResult shows nothing when the model or its result is null.
        this.presenter.handleResult(result);
    }

    @Override
    protected void hideLoading() {
        this.presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        this.presenter.view.showLoading();
    }
}
