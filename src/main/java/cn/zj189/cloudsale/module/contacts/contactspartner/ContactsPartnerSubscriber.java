/*
 * Routes the callbacks of the buddy-list request. A response is unwrapped with getResult and
 * passed to onBuddiesLoaded. The start and end of loading, and errors, drive the view's spinner
 * through the presenter's view field.
 */
package cn.zj189.cloudsale.module.contacts.contactspartner;

import cn.zj189.cloudsale.model.BuddyModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.List;

class  ContactsPartnerSubscriber extends RxSubscriber<Response<List<BuddyModel>>> {
    final  ContactsPartnerPresenterImpl presenter;

     ContactsPartnerSubscriber(ContactsPartnerPresenterImpl presenter, boolean isShowingDialog, boolean cancel) {
        super(isShowingDialog, cancel);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        // An error only stops the spinner; no list or message is shown.
        presenter.view.hideLoading();
    }

    @Override
    protected void _onNext(Response<List<BuddyModel>> response) {
        presenter.onBuddiesLoaded(response.getResult());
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
