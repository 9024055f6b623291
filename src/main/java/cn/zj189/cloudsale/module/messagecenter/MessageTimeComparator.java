package cn.zj189.cloudsale.module.messagecenter;

import cn.zj189.cloudsale.model.MessageModel;

import java.util.Comparator;

class MessageTimeComparator implements Comparator<MessageModel.ResultBean> {

    final MessageSubscriber subscriber;

    MessageTimeComparator(MessageSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public int compare(MessageModel.ResultBean o1, MessageModel.ResultBean o2) {
        // Newest first: the arguments are swapped, e.g. send times 200 and 100 sort 200 before
        // 100.
        return Long.compare(o2.getSendTime(), o1.getSendTime());
    }
}
