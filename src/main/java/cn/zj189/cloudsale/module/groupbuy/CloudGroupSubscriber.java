/*
 * Receives the cross-border group-buy response for GroupBuyPresenterImpl and drives the
 * presenter's view. showLoading and hideLoading toggle the view's refresh indicator, and _onNext
 * always hands the view a list to display.
 */
package cn.zj189.cloudsale.module.groupbuy;

import cn.zj189.cloudsale.model.CloudGroupModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.model.SpecialModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.ArrayList;

class CloudGroupSubscriber extends RxSubscriber<Response<CloudGroupModel>>{
    final GroupBuyPresenterImpl presenter;

    CloudGroupSubscriber(final GroupBuyPresenterImpl presenter, final boolean showDialog, final boolean isForce) {
        super(showDialog, isForce);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void hideLoading() {
        this.presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        this.presenter.view.showLoading();
    }

    @Override
    protected void _onNext(final Response<CloudGroupModel> result) {
        // The response body is not read: a new empty list is passed, so the fragment clears its
        // rows and shows its empty view.
        this.presenter.view.showGroupBuys(new ArrayList<SpecialModel>());
    }
}
