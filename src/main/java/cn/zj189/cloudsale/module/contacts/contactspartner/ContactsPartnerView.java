/*
 * Contract that the contact-list fragment fulfils for its presenter: show the list, and start or
 * stop the loading spinner.
 */
package cn.zj189.cloudsale.module.contacts.contactspartner;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.BuddyModel;

import java.util.List;

public interface ContactsPartnerView extends BaseView<ContactsPartnerPresenter> {
    void showBuddies(List<BuddyModel> buddies);

    void hideLoading();

    void showLoading();
}
