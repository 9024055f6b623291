package cn.zj189.cloudsale.module.live.liveroom;

import cn.zj189.cloudsale.base.BasePresenter;

/**
 * LiveRoomPresenter
 */

public interface LiveRoomPresenter extends BasePresenter {

}
