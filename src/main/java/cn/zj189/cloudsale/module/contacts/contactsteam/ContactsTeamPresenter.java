/*
 * Presenter type for the team list; it adds nothing to BasePresenter.
 */
package cn.zj189.cloudsale.module.contacts.contactsteam;

import cn.zj189.cloudsale.base.BasePresenter;

public interface ContactsTeamPresenter extends BasePresenter{
}
