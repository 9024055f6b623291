/*
 * Loads the template list from the network and pushes the result to its view through
 * TemplateSubscriber.
 */
package cn.zj189.cloudsale.module.live.liveguide;

import cn.zj189.cloudsale.api.guide.Guide;
import cn.zj189.cloudsale.api.guide.GuideParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

public class LiveGuidePresenterImpl implements LiveGuidePresenter {
    LiveGuideView view;

    public LiveGuidePresenterImpl(LiveGuideView view) {
        this.view = view;
        // Registering with the view here means creating this object is enough to wire the screen.
        view.setPresenter(this);
    }

    @Override
    public void loadData() {
        // Each call starts a new request; the subscriber gets true for showing loading and false
        // for adding cancellation, so the view's spinner wraps the request.
        RxManager.getInstance().subscribe(view, NetManager.create(Guide.class).templateList(new GuideParams.Template(-1, 32767))
                , new TemplateSubscriber(this, true, false));
    }

    @Override
    public void release() {

    }
}
