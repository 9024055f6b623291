package cn.zj189.cloudsale.module.messagecenter;

import cn.zj189.cloudsale.api.message.Message;
import cn.zj189.cloudsale.api.message.MessageParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;

public class MessageCenterPresenterImpl implements MessageCenterPresenter {

    MessageCenterView view;

    /**
     * Binds itself to the view at construction, so callers need not call setPresenter.
     */
    public MessageCenterPresenterImpl(MessageCenterView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadMessages() {
        // Fetches the list, marks unread entries read, then delivers it to MessageSubscriber with
        // the loading dialog shown.
        NetManager.create(Message.class).getMessageList(new MessageParams(-1, Short.MAX_VALUE, -1, 0, true))
                .flatMap(new MarkReadMapper(this))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(view))
                .subscribe(new MessageSubscriber(this, true, false));
    }

    @Override
    public void detach() {

    }
}
