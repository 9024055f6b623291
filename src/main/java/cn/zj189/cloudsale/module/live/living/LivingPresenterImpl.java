/*
 * Loads the live-room list from the Live api and hands it to the view through
 * LivingRoomSubscriber.
 */
package cn.zj189.cloudsale.module.live.living;

import cn.zj189.cloudsale.api.live.Live;
import cn.zj189.cloudsale.api.live.LiveParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

public class LivingPresenterImpl implements LivingPresenter {

    LivingView view;

    public LivingPresenterImpl(LivingView view) {
        this.view = view;
        // Registering in the constructor is what gives the fragment its presenter.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // The same fixed query is built on every start, so a refresh repeats the first request.
        LiveParams.Room params = new LiveParams.Room(-1, 32767, "");

        // The subscriber gets true and false for its two RxSubscriber flags, showDialog and
        // showToast.
        RxManager.getInstance().subscribe(view, NetManager.create(Live.class).list(params),
                new LivingRoomSubscriber(this, true, false));
    }

    @Override
    public void detach() {

    }
}
