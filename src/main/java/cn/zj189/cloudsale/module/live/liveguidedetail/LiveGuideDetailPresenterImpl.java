/*
 * Loads the feedback list for the view's template and pushes the result back through
 * FeedBackSubscriber.
 */
package cn.zj189.cloudsale.module.live.liveguidedetail;

import cn.zj189.cloudsale.api.guide.Guide;
import cn.zj189.cloudsale.api.guide.GuideParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

public class LiveGuideDetailPresenterImpl implements LiveGuideDetailPresenter {
    LiveGuideDetailView view;

    public LiveGuideDetailPresenterImpl(LiveGuideDetailView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadData() {
        // The template id is read from the view on every call, so each refresh fetches for the
        // fragment's current arguments; loading is shown and cancellation is not added.
        RxManager.getInstance().subscribe(view, NetManager.create(Guide.class).feedBackList(new GuideParams.FeedBack(-1, 32767, view.getTemplateId()))
                , new FeedBackSubscriber(this, true, false));
    }

    @Override
    public void release() {

    }
}
