/*
 * What the creation presenter's subscribers call on the fragment: cover preview, loading state and
 * the created room.
 */
package cn.zj189.cloudsale.module.live.livecreate;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.LiveCreateModel;

public interface LiveCreateView extends BaseView<LiveCreatePresenter> {

    void showImage(String path, String url);

    void hideLoading();

    void showLoading();

    void showCreateResult(LiveCreateModel model);

}
