/*
 * Contract the live room presenter uses to push profile data, topics and loading state to the
 * screen, and to read the salesId it loads for.
 */
package cn.zj189.cloudsale.module.live.liveroom;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.LiveRoomModel;
import cn.zj189.cloudsale.model.ProfileModel;

import java.util.List;

/**
 * 直播间  View
 *  showProfile(), 显示商家信息
 *  showTopics() 显示直播专辑列表
 *  getSalesId()  获取当前店铺的 id，用于加载商家信息和列表
 *  showLoading()
 *  hideLoading()
 */

public interface LiveRoomView extends BaseView<LiveRoomPresenter> {

    void showProfile(ProfileModel.ResultBean resultBean);

    void showTopics(List<LiveRoomModel.ResultBean> topics);

    /**
     * The presenter reads this value fresh on each start call, not once at construction.
     */
    String getSalesId();

    void showLoading();

    void hideLoading();

}
