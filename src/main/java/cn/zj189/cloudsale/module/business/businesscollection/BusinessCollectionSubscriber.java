/*
 * Relays the list request's progress to the list view: loading on and off, errors, and the records
 * received.
 */
package cn.zj189.cloudsale.module.business.businesscollection;

import cn.zj189.cloudsale.model.BusinessCollectionModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.List;

class BusinessCollectionSubscriber extends RxSubscriber<Response<List<BusinessCollectionModel>>> {
    final BusinessCollectionPresenterImpl presenter;

    BusinessCollectionSubscriber(BusinessCollectionPresenterImpl presenter,
                                 boolean showLoading, boolean showToast) {
        super( showLoading, showToast );
        this.presenter = presenter;
    }

    /**
     * On error only the refresh spinner is stopped. showList is not called, so the list keeps its
     * previous contents.
     */
    @Override
    protected void _onError() {
        presenter.view.hideLoading();
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void _onNext(Response<List<BusinessCollectionModel>> response) {
        // A null response is ignored. A null result list still reaches showList, which then shows
        // the empty view.
        if (null != response) {
            List<BusinessCollectionModel> list = response.getResult();
            presenter.view.showList( list );
        }
    }


}
