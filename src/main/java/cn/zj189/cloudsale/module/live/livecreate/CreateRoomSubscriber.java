/*
 * Receives the room-creation response from createRoom2 and hands the whole model to the view,
 * which opens the training screen, while loading state is delegated to the view.
 */
package cn.zj189.cloudsale.module.live.livecreate;

import cn.zj189.cloudsale.model.LiveCreateModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class CreateRoomSubscriber extends RxSubscriber<LiveCreateModel> {
    final LiveCreatePresenterImpl presenter;

    CreateRoomSubscriber(LiveCreatePresenterImpl presenter, boolean showDialog, boolean cancelable) {
        super(showDialog, cancelable);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(LiveCreateModel model) {
        // The full model is passed rather than its result; the view unwraps it.
        presenter.view.showCreateResult(model);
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
