/*
 * Callbacks the template presenter and its subscriber use to show results and the loading state.
 */
package cn.zj189.cloudsale.module.live.liveguide;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.TemplateModel;

import java.util.List;

public interface LiveGuideView extends BaseView<LiveGuidePresenter> {
    void showTemplates(List<TemplateModel.ResultBean> list);

    void showLoading();
    void hideLoading();
}
