/*
 * View side of the live-room list: the presenter toggles the loading indicator and delivers the
 * rooms through it.
 */
package cn.zj189.cloudsale.module.live.living;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.LiveRoomModel;

import java.util.List;

public interface LivingView extends BaseView<LivingPresenter> {

    void showLoading();

    void hideLoading();

    void showRooms(List<LiveRoomModel.ResultBean> rooms);
}
