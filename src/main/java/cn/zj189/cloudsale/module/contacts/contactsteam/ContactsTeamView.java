/*
 * Contract that the team fragment fulfils for its presenter: show the team, and start or stop the
 * loading spinner.
 */
package cn.zj189.cloudsale.module.contacts.contactsteam;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.PartnerModel;

import java.util.List;

public interface ContactsTeamView extends BaseView<ContactsTeamPresenter> {
    void showTeam(List<PartnerModel.ResultBean> buddies);

    void hideLoading();

    void showLoading();
}
