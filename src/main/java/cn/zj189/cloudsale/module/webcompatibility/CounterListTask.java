/*
 * Runnable that, when run, requests the counter list from the Counter network service with a fresh
 * CounterParams and subscribes a CounterFavoritesSubscriber to the result, tied to the owning
 * bridge's view.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import cn.zj189.cloudsale.api.counter.Counter;
import cn.zj189.cloudsale.api.counter.CounterParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

class CounterListTask implements Runnable{
    final WebCompatibilityBridge owner;
    final String tag;
    final boolean refresh;

    CounterListTask(WebCompatibilityBridge owner, String tag, boolean refresh){
        this.owner = owner;
        this.tag = tag;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        // This task is handed to the subscriber as its owner, with true and false as its two
        // flags.
        RxManager.getInstance().subscribe(this.owner.view, NetManager.create(Counter.class).list(new CounterParams()), new CounterFavoritesSubscriber(this, true, false));
    }
}
