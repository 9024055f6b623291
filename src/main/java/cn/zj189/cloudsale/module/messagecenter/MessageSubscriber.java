package cn.zj189.cloudsale.module.messagecenter;

import cn.zj189.cloudsale.model.MessageModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.Collections;
import java.util.List;

/**
 * Drives the view's spinner while loading and hands it the list sorted newest first.
 */
class MessageSubscriber extends RxSubscriber<MessageModel> {

    final MessageCenterPresenterImpl presenter;

    MessageSubscriber(MessageCenterPresenterImpl presenter, boolean showDialog, boolean animationEnable) {
        super(showDialog, animationEnable);
        this.presenter = presenter;
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void _onNext(MessageModel messageSourceBean) {
        List<MessageModel.ResultBean> result = messageSourceBean.getResult();
        // Sorts the model's own list in place before the view receives it.
        Collections.sort(result, new MessageTimeComparator(this));
        presenter.view.showMessages(result);
    }

    @Override
    protected void _onError() {
        // On error only a toast is shown; showMessages is not called, so the rows on screen stay
        // as they were.
        UIHelper.showToast(message);
    }
}
