/*
 * RxJava consumer that, on each emitted value, reloads the order detail through the presenter and
 * then refreshes the status view for its fixed team id; the emitted number itself is ignored.
 */
package cn.zj189.cloudsale.module.orderdetail;

import io.reactivex.functions.Consumer;

class DelayedReloadConsumer implements Consumer<Long> {

    private final OrderDetailFragment fragment;
    private final int teamId;

    DelayedReloadConsumer(OrderDetailFragment orderDetailFragment, int teamId) {
        fragment = orderDetailFragment;
        this.teamId = teamId;
    }

    @Override
    public void accept(Long aLong) {
        fragment.presenter.loadOrderDetail();
        fragment.updateStatusView(teamId);
    }
}
