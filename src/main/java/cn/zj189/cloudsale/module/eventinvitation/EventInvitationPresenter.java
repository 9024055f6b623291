package cn.zj189.cloudsale.module.eventinvitation;

import cn.zj189.cloudsale.base.BasePresenter;

/**
 * Event invitation Presenter interface.
 */

public interface EventInvitationPresenter extends BasePresenter {

}
