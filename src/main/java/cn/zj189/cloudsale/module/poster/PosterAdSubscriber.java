package cn.zj189.cloudsale.module.poster;

import cn.zj189.cloudsale.model.AdModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.List;

/**
 * The loading indicator is routed to the activity. A failed request shows the posters without ads,
 * from the local crops and JSON images.
 */
class PosterAdSubscriber extends RxSubscriber<Response<List<AdModel>>> {

    final PosterActivity activity;

    PosterAdSubscriber(PosterActivity posterActivity, boolean showLoading, boolean isDrop) {
        super(showLoading, isDrop);
        this.activity = posterActivity;
    }

    @Override
    protected void hideLoading() {
        this.activity.hideLoading();
    }

    @Override
    protected void showLoading() {
        this.activity.showLoading();
    }

    @Override
    protected void _onError() {
        this.activity.showPosters(null);
    }

    @Override
    protected void _onNext(Response<List<AdModel>> t) {
        // The result list is passed on unchecked.
        this.activity.showPosters(t.getResult());
    }
}
