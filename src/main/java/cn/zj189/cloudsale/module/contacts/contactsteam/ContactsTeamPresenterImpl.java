/*
 * Fetches the team list for a ContactsTeamView and shows it once both the response and its result
 * list are non-null.
 */
package cn.zj189.cloudsale.module.contacts.contactsteam;

import cn.zj189.cloudsale.api.partner.Partner;
import cn.zj189.cloudsale.api.partner.PartnerParams;
import cn.zj189.cloudsale.model.PartnerModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

import java.util.List;

public class ContactsTeamPresenterImpl implements ContactsTeamPresenter {

    ContactsTeamView view;

    /**
     * Hands itself to the view through setPresenter, so constructing it wires the pair.
     */
    public ContactsTeamPresenterImpl(ContactsTeamView view) {
        this.view = view;
        this.view.setPresenter(this);
    }


    public void onTeamLoaded(PartnerModel teams) {
        // A null response or a null result list is dropped, and the shown team stays as it was; an
        // empty list still reaches showTeam, which then shows the empty state.
        if (teams != null) {
            List<PartnerModel.ResultBean> query = teams.getResult();
            if (query != null) {
                view.showTeam(query);
            }
        }
    }

    @Override
    public void start() {
        // The request uses a PartnerParams with its default values; true and false are passed as
        // the subscriber's isShowingDialog and cancel flags.
        PartnerParams params = new PartnerParams();
        RxManager.getInstance().subscribe(view, NetManager.create(Partner.class).list(params),
                new ContactsTeamSubscriber(this,true,false));
    }


}
