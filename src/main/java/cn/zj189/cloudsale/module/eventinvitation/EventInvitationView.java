/*
 * Operations that the event presenter and its subscriber use: reading the cloud flag, showing the
 * event list and toggling the loading indicator.
 */
package cn.zj189.cloudsale.module.eventinvitation;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.EventModel;

import java.util.List;

/**
 * Event invitation view interface.
 */

public interface EventInvitationView extends BaseView<EventInvitationPresenter> {
    boolean isCloud();

    void showEvents(List<EventModel.ResultBean> events);

    void hideLoading();

    void showLoading();

}
