/*
 * Receives the merged room and profile responses. Because the stream is typed as Object, it checks
 * each item's runtime type and sends a LiveRoomModel to showTopics and a ProfileModel to
 * showProfile. It forwards the loading hooks to the view's refresh spinner.
 */
package cn.zj189.cloudsale.module.live.liveroom;

import cn.zj189.cloudsale.model.LiveRoomModel;
import cn.zj189.cloudsale.model.ProfileModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class LiveRoomSubscriber extends RxSubscriber<Object> {
    final LiveRoomPresenterImpl presenter;

    LiveRoomSubscriber(LiveRoomPresenterImpl presenter, boolean showDialog, boolean isNeedCache) {
        super(showDialog, isNeedCache);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(Object o) {
        // Any item that is neither of the two model types is silently ignored.
        if ( o instanceof LiveRoomModel) {
            LiveRoomModel models = (LiveRoomModel) o;
            presenter.view.showTopics(models.getResult());
        } else if ( o instanceof ProfileModel) {
            ProfileModel models = (ProfileModel) o;
            presenter.view.showProfile(models.getResult());
        }
    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
