/*
 * Loads the award list for its view each time start is called. It picks the cross-award or the
 * plain award query by the view's isCloud flag and routes the result through AwardListSubscriber.
 */
package cn.zj189.cloudsale.module.award;

import cn.zj189.cloudsale.api.award.Award;
import cn.zj189.cloudsale.api.award.AwardParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

public class AwardPresenterImpl implements AwardPresenter {

    AwardView view;

    public AwardPresenterImpl(AwardView awardView) {
        this.view = awardView;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        loadAwards();
    }

    @Override
    public void stop() {
    }

    public void loadAwards() {
        AwardParams.AwardList params;
        if (view.isCloud()) {
            // Both branches pass the same two arguments, -1L and 32767.
            params = AwardParams.Companion.crossAwardList(-1L, 32767);
        } else {
            params = AwardParams.Companion.awardList(-1L, 32767);
        }

        // The subscriber is built with showProgress true and canCancel false.
        RxManager.getInstance().subscribe(view, NetManager.create(Award.class).list(params), new AwardListSubscriber(this, true, false));
    }
}
