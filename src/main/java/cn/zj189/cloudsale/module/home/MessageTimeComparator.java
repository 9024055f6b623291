/*
 * Orders message entries by send time, descending, for the in-place sort in
 * HomePresenter2.renderTopMessages.
 */
package cn.zj189.cloudsale.module.home;

import cn.zj189.cloudsale.model.MessageModel;

import java.util.Comparator;

class MessageTimeComparator implements Comparator<MessageModel.ResultBean> {
    final HomePresenter2 presenter;

    MessageTimeComparator(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    // Newest messages first
    @Override
    public int compare(MessageModel.ResultBean o1, MessageModel.ResultBean o2) {
        // The arguments are swapped to sort in descending order: times 100 and 200 give 1, which
        // puts 200 first.
        return Long.compare(o2.getSendTime(), o1.getSendTime());
    }
}
