package cn.zj189.cloudsale.module.messagecenter;

import cn.zj189.cloudsale.api.message.Message;
import cn.zj189.cloudsale.api.message.MessageParams;
import cn.zj189.cloudsale.model.MessageModel;
import cn.zj189.cloudsale.network.NetManager;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks unread messages as read before the list reaches the view.
 */
class MarkReadMapper implements Function<MessageModel, ObservableSource<MessageModel>> {

    final MessageCenterPresenterImpl presenter;

    MarkReadMapper(MessageCenterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public ObservableSource<MessageModel> apply(MessageModel messageSourceBean) {
        List<String> ids = new ArrayList<>();
        // A null model or an empty result yields no ids.
        if (messageSourceBean != null
                && messageSourceBean.getResult() != null
                && messageSourceBean.getResult().size() > 0) {
            for (MessageModel.ResultBean resultBean : messageSourceBean.getResult()) {
                // Only entries whose receiveStatus is 0 are sent, as string ids.
                if (resultBean.getReceiveStatus() == 0) {
                    ids.add(String.valueOf(resultBean.getId()));
                }
            }
        }
        // With no such ids the read call is skipped and the model passes on unchanged.
        if (ids.size() > 0) {
            return NetManager.create(Message.class).read(new MessageParams.Ids(ids))
                    .map(new ReadResponseMapper(this, messageSourceBean));
        }
        return Observable.just(messageSourceBean);
    }
}
