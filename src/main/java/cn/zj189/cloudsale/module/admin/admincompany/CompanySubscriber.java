/*
 * Request subscriber for the company list that forwards loading state to the view and passes the
 * response's companies to showCompanies.
 */
package cn.zj189.cloudsale.module.admin.admincompany;

import cn.zj189.cloudsale.model.CompanyModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.List;

class CompanySubscriber extends RxSubscriber<Response<CompanyModel>> {

    final AdminCompanyPresenterImpl presenter;

    CompanySubscriber(AdminCompanyPresenterImpl presenter, boolean showDialog, boolean cancelable) {
        // The presenter passes showDialog as true and cancelable as false.
        super(showDialog, cancelable);
        this.presenter = presenter;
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
    protected void _onNext(Response<CompanyModel> result) {
        // The companies from the response body go to the view, which hands them to the adapter
        // through setData.
        List<CompanyModel.CompanysBean> companys = result.getResult().getCompanys();
        presenter.view.showCompanies(companys);
    }

    @Override
    protected void _onError() {
    }
}
