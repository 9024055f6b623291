/*
 * Handles the message-only reload by passing message one to the scrolling message list and message
 * two to the top messages, in that order. It does not override the loading hooks, unlike
 * HomeDataSubscriber.
 */
package cn.zj189.cloudsale.module.home;

import cn.zj189.cloudsale.model.HomeBean;
import cn.zj189.cloudsale.model.MessageModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class MessageSubscriber extends RxSubscriber<HomeBean> {
    final HomePresenter2 presenter;

    MessageSubscriber(HomePresenter2 presenter, boolean show, boolean cancelable) {
        super(show, cancelable);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(HomeBean homeBean) {
        MessageModel topMessage = homeBean.getMessageOne();
        MessageModel centeMessage = homeBean.getMessageTwo();
        presenter.renderMessageList(topMessage);
        presenter.renderTopMessages(centeMessage);
    }

    @Override
    protected void _onError() {

    }
}
