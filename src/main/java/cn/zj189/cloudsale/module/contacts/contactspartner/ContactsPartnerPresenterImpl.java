/*
 * Fetches the contact list for a ContactsPartnerView and passes non-null results back to it.
 */
package cn.zj189.cloudsale.module.contacts.contactspartner;

import cn.zj189.cloudsale.api.buddy.Buddy;
import cn.zj189.cloudsale.api.buddy.BuddyParams;
import cn.zj189.cloudsale.model.BuddyModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

import java.util.List;

public class ContactsPartnerPresenterImpl implements ContactsPartnerPresenter {

    ContactsPartnerView view;

    /**
     * Registers itself with the view, so constructing it is all the wiring the pair needs.
     */
    public ContactsPartnerPresenterImpl(ContactsPartnerView view) {
        this.view = view;
        this.view.setPresenter(this);
    }


    @Override
    public void start() {
        // The request is buddyList built from an empty string; true and false are passed as the
        // subscriber's isShowingDialog and cancel flags.
        RxManager.getInstance().subscribe(view, NetManager.create(Buddy.class).buddyList(BuddyParams.Companion.createBuddyList("")),
                new ContactsPartnerSubscriber(this,true,false));
    }


    public void onBuddiesLoaded(List<BuddyModel> buddies) {
        // A null result is dropped, and the shown list stays as it was.
        if (buddies != null) {
            view.showBuddies(buddies);
        }
    }


}
