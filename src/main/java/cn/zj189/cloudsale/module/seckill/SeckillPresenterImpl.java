/*
 * Loads the seckill sessions for the view and then, through SeckillListObserver, their products;
 * the constructor registers the presenter on the view. start shows loading, asks for the session
 * list with a transboundary parameter in cloud mode, maps the response to its result list, binds
 * to the view's lifecycle and subscribes. For the non-cloud list it also clears the stored push
 * events, resets the seckill push counter and broadcasts a message refresh.
 */
package cn.zj189.cloudsale.module.seckill;

import android.support.v4.app.Fragment;

import cn.zj189.cloudsale.api.promotion.Promotion;
import cn.zj189.cloudsale.api.promotion.PromotionParams;
import cn.zj189.cloudsale.module.main.MainActivity;
import cn.zj189.cloudsale.module.main.PushKey;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;
import cn.zj189.cloudsale.util.CommonsUtils;

import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;

public class SeckillPresenterImpl implements SecKillPresenter {
    SecKillView view;

    public SeckillPresenterImpl(SecKillView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        view.showLoading();

        boolean isCloud = view.isCloud();
        PromotionParams params = isCloud ? new PromotionParams("transboundary") : new PromotionParams(null);
        // A new list on each start, so a refresh replaces earlier results and does not add to
        // them.
        ArrayList products = new ArrayList<>();
        // The view must also be a LifecycleProvider, and a Fragment further down, or these casts
        // fail.
        NetManager.create(Promotion.class).seckillList(params)
                .compose(RxSchedulers.applySchedulers())
                .map(new SeckillListMapper(this))
                .compose(((LifecycleProvider) view).bindToLifecycle())
                .subscribe(new SeckillListObserver(this, products));
        if (!isCloud) {
            CommonsUtils.clearPushMessage(MainActivity.getEventIds());
            MainActivity.resetPushCount(PushKey.Seckill);
            CommonsUtils.sendBroadCast(((Fragment) view).getContext(), "BROADCAST_REFRESH_MESSAGE");
        }
    }
}
