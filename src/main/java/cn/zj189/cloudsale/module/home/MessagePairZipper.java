/*
 * Packs the two message results into a HomeBean and leaves its product fields unset, for the
 * message-only reload; MessageSubscriber reads back only the two message fields.
 */
package cn.zj189.cloudsale.module.home;

import cn.zj189.cloudsale.model.HomeBean;
import cn.zj189.cloudsale.model.MessageModel;

import io.reactivex.functions.BiFunction;

class MessagePairZipper implements BiFunction<MessageModel, MessageModel, HomeBean> {
    final HomePresenter2 presenter;

    MessagePairZipper(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public HomeBean apply(MessageModel messageOne, MessageModel messageTwo) {
        HomeBean bean = new HomeBean();
        bean.setMessageOne(messageOne);
        bean.setMessageTwo(messageTwo);
        return bean;
    }
}
