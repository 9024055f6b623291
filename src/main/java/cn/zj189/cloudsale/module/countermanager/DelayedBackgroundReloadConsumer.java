/*
 * Reloads the counters through BackgroundModifySubscriber's presenter when the one-second timer
 * started by that subscriber fires.
 */
package cn.zj189.cloudsale.module.countermanager;

import io.reactivex.functions.Consumer;

class DelayedBackgroundReloadConsumer implements Consumer<Long> {

    private final BackgroundModifySubscriber owner;

    DelayedBackgroundReloadConsumer(BackgroundModifySubscriber owner) {
        this.owner = owner;
    }

    /**
     * The tick value is ignored.
     */
    @Override
    public void accept(Long aLong) {
        this.owner.presenter.loadCounters();
    }
}
