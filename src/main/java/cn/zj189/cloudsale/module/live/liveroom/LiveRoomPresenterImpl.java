/*
 * Loads and shows a seller's live room. On start it builds two requests for the view's salesId,
 * one for the topic list and one for the seller profile. It merges them into one stream that runs
 * on the schedulers from RxSchedulers and is bound to the view's lifecycle. A single
 * LiveRoomSubscriber then routes each response to the right view method.
 */
package cn.zj189.cloudsale.module.live.liveroom;

import cn.zj189.cloudsale.api.live.Live;
import cn.zj189.cloudsale.api.live.LiveParams;
import cn.zj189.cloudsale.api.profile.Profile;
import cn.zj189.cloudsale.api.profile.ProfileParams;
import cn.zj189.cloudsale.model.LiveRoomModel;
import cn.zj189.cloudsale.model.ProfileModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;

import io.reactivex.Observable;

/**
 * LiveRoomPresenter  类  实现。
 * 1. 通过 start()  加载商家信息，和专辑列表信息，调用的是 view 的 showProfile() 和 showTopics()
 *    显示 商家信息和专辑列表信息。
 * 2. detach()
 */

public class LiveRoomPresenterImpl implements LiveRoomPresenter {

    /**
     * Package-visible so LiveRoomSubscriber can call back into the view.
     */
    LiveRoomView view;

    /**
     * The constructor itself calls setPresenter, so creating this object is all the wiring the
     * activity needs.
     */
    public LiveRoomPresenterImpl(LiveRoomView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * With merge, the two responses arrive in whatever order the network returns them, so
     * showTopics and showProfile can run in either order. Each call also issues both requests
     * again.
     */
    @Override
    public void start() {
        // 加载商家信息，并且显示
        Observable<ProfileModel> profile = NetManager.
                create(Profile.class).getProfile(new ProfileParams.Profile(view.getSalesId()));
        // 加载专辑列表
        Observable<LiveRoomModel> room = NetManager.
                create(Live.class).list(new LiveParams.Room(-1, 32767, view.getSalesId()));
        // 合并显示
        Observable.merge(room, profile)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(view))
                .subscribe(new LiveRoomSubscriber(this, true, false));
    }

    @Override
    public void detach() {
        // Do nothing.
    }
}
