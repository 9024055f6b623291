/*
 * Callbacks for the detail screen, including the template id the presenter needs to build its
 * request.
 */
package cn.zj189.cloudsale.module.live.liveguidedetail;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.FeedBackModel;

import java.util.List;

public interface LiveGuideDetailView extends BaseView<LiveGuideDetailPresenter> {
    /**
     * The presenter calls this each time loadData runs.
     */
    int getTemplateId();

    void showFeedBacks(List<FeedBackModel.ResultBean> feedBacks);

    void showLoading();

    void hideLoading();
}
