/*
 * On every timer tick it reloads the order detail and ignores the tick value.
 */
package cn.zj189.cloudsale.module.orderdetail;

import io.reactivex.functions.Consumer;

class TimerTickConsumer implements Consumer<Long> {

    final OrderDetailPresenter presenter;

    TimerTickConsumer(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Long aLong) {
        presenter.loadOrderDetail();
    }
}
