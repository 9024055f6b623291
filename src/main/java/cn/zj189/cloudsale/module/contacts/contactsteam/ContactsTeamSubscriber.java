/*
 * Routes the callbacks of the team request. The whole PartnerModel goes to onTeamLoaded, which
 * does its own null checks. The start and end of loading, and errors, drive the view's spinner
 * through the presenter's view field.
 */
package cn.zj189.cloudsale.module.contacts.contactsteam;

import cn.zj189.cloudsale.model.PartnerModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class  ContactsTeamSubscriber extends RxSubscriber<PartnerModel> {
    final  ContactsTeamPresenterImpl presenter;

     ContactsTeamSubscriber(ContactsTeamPresenterImpl presenter, boolean isShowingDialog, boolean cancel) {
        super(isShowingDialog, cancel);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        // An error only stops the spinner.
        presenter.view.hideLoading();
    }

    @Override
    protected void _onNext(PartnerModel response) {
        presenter.onTeamLoaded(response);
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

}
