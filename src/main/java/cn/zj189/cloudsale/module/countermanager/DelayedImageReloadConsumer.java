/*
 * Reloads the counters through ImageModifySubscriber's presenter when the one-second timer started
 * by that subscriber fires, and ignores the tick value.
 */
package cn.zj189.cloudsale.module.countermanager;

import io.reactivex.functions.Consumer;

class DelayedImageReloadConsumer implements Consumer<Long> {

    private final ImageModifySubscriber owner;

    DelayedImageReloadConsumer(ImageModifySubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Long aLong) {
        this.owner.presenter.loadCounters();
    }
}
