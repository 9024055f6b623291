/*
 * Loads the event list for EventInvitationView and clears event push notices for the non-cloud
 * list. start() picks request parameters from view.isCloud() and subscribes through RxManager.
 * EventListSubscriber then passes the reply back to onEventsLoaded.
 */
package cn.zj189.cloudsale.module.eventinvitation;

import android.support.v4.app.Fragment;

import cn.zj189.cloudsale.api.promotion.Promotion;
import cn.zj189.cloudsale.api.promotion.PromotionParams;
import cn.zj189.cloudsale.model.EventModel;
import cn.zj189.cloudsale.module.main.MainActivity;
import cn.zj189.cloudsale.module.main.PushKey;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.CommonsUtils;

import java.util.List;

/**
 * Event invitation presenter impl.
 */

public class EventInvitationPresenterImpl implements EventInvitationPresenter {

    EventInvitationView view;

    public EventInvitationPresenterImpl(EventInvitationView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * 拉取活动列表。需要向服务器发起请求。
     */
    @Override
    public void start() {
        final boolean isCloud = view.isCloud();
        // The cloud list is requested with "transboundary" and the regular list with null.
        PromotionParams promotionParams = isCloud ? new PromotionParams("transboundary") : new PromotionParams(null);
        RxManager.getInstance().subscribe(view, NetManager.create(Promotion.class)
                        .eventList(promotionParams), new EventListSubscriber(this, true, false));

        // Only the regular list clears push messages, resets the event push count and broadcasts a
        // message refresh.
        if(!isCloud){
            CommonsUtils.clearPushMessage(MainActivity.getGroupBuyIds());
            MainActivity.resetPushCount(PushKey.Event);
            // The cast requires the view to be a Fragment.
            CommonsUtils.sendBroadCast(((Fragment)view).getContext(), "BROADCAST_REFRESH_MESSAGE");
        }
    }

    /**
     * 活动列表加载完成
     * @param eventModel the event model
     */
    public void onEventsLoaded(EventModel eventModel) {
        // A null model leaves the current list on screen unchanged.
        if(eventModel != null) {
            List<EventModel.ResultBean> events = eventModel.getResult();
            view.showEvents(events);
        }
    }
}
