/*
 * Forwards the event list reply to the presenter and drives the view's loading indicator. Unlike
 * the tag subscribers, it passes the model on without checking its status.
 */
package cn.zj189.cloudsale.module.eventinvitation;

import cn.zj189.cloudsale.model.EventModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

/**
 * Rx订阅器
 */
class EventListSubscriber extends RxSubscriber<EventModel> {
    final EventInvitationPresenterImpl presenter;

    EventListSubscriber(EventInvitationPresenterImpl eventInvitationPresenter, boolean isOpenDialog, boolean isCancel) {
        super(isOpenDialog, isCancel);
        this.presenter = eventInvitationPresenter;
    }

    /**
     * onEventsLoaded ignores a null model, so the view is updated only when a model arrives.
     */
    @Override
    protected void _onNext(EventModel eventModel) {
        presenter.onEventsLoaded(eventModel);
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
