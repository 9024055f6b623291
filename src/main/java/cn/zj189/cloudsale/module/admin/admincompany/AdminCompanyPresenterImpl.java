/*
 * Company picker presenter that fetches the companies under the view's current company id and
 * delivers them through CompanySubscriber.
 */
package cn.zj189.cloudsale.module.admin.admincompany;

import cn.zj189.cloudsale.api.report.Report;
import cn.zj189.cloudsale.model.CompanyModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

import io.reactivex.Observable;

public class AdminCompanyPresenterImpl implements AdminCompanyPresenter {
    /**
     * Package-visible so CompanySubscriber can call the view's loading and display methods.
     */
    AdminCompanyView view;

    public AdminCompanyPresenterImpl(AdminCompanyView view){
        this.view = view;
        this.view.setPresenter(this);
    }

    public void loadCompanies() {
        // Read from the view on each call, so a drill-down through setCompanyId changes what the
        // next load fetches.
        String companyId = view.getCompanyId2();
        Observable<Response<CompanyModel>> observable = NetManager.create(Report.class).getCompany(companyId, "");
        RxManager.getInstance().subscribe(view, observable, new CompanySubscriber(this, true, false));
    }

    @Override
    public void loadData() {
        loadCompanies();
    }

    @Override
    public void detach() {

    }
}
