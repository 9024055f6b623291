/*
 * Loads report data for the company and date range that the view currently holds, then pushes the
 * results back to the view. start fetches child companies and summary figures together in one
 * merged stream. loadPreviewData fetches only the figures, for a company that has no children.
 * Each subscriber calls bindPreviewData to turn a figures response into nine strings for the grid.
 */
package cn.zj189.cloudsale.module.admin.adminreport;

import cn.zj189.cloudsale.api.report.Report;
import cn.zj189.cloudsale.api.statistics.Statistics;
import cn.zj189.cloudsale.model.PreviewModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class AdminReportPresenter implements ReportPresenter {
  ReportView view;

  public AdminReportPresenter(ReportView reportView) {
    this.view = reportView;
    reportView.setPresenter(this);
  }

  public void loadCompanys() {
    String companyId = view.getCompanyId();
    String dateRange = view.getDateRange();
    Observable companysM = NetManager.create(Report.class).getCompany(companyId, dateRange);
    Observable dataM = NetManager.create(Statistics.class).getCompanyPreView(companyId, dateRange);
    // The merged stream emits each response in whatever order it arrives, so
    // CompanyResponseSubscriber tells the two apart by type. The lifecycle binding ties the
    // requests to the view.
    Observable.merge(companysM, dataM)
        .compose(RxSchedulers.applySchedulers())
        .compose(RxSchedulers.bindToLifecycle(view))
        .subscribe(new CompanyResponseSubscriber(this, true, false));
  }

  @Override public void loadPreviewData() {
    String companyId = view.getCompanyId();
    String dateRange = view.getDateRange();
    Observable preViewModel =
        NetManager.create(Statistics.class).getCompanyPreView(companyId, dateRange);
    // Goes through RxManager rather than the compose chain used in loadCompanys, with the view
    // passed along with the request.
    RxManager.getInstance()
        .subscribe(view, preViewModel, new PreviewSubscriber(this, true, false));
  }

  @Override public void start() {
    loadCompanys();
  }

  @Override public void stop() {

  }

  /**
   * A null model or null datas leaves the grid unchanged. Otherwise the nine values are added in
   * the order of the label array the fragment uses; the result is assumed non-null.
   */
  final void bindPreviewData(PreviewModel data) {
    if (data != null) {
      PreviewModel.ResultBean.DatasBean datas = data.getResult().getDatas();
      if (datas != null) {
        List<String> pre = new ArrayList<>();
        pre.add(String.valueOf(datas.getOrderSumPrice()));
        pre.add(String.valueOf(datas.getOrders()));
        pre.add(String.valueOf(datas.getWaitPayOrders()));
        pre.add(String.valueOf(datas.getUvs()));
        pre.add(String.valueOf(datas.getPvs()));
        pre.add(String.valueOf(datas.getProducts()));
        pre.add(String.valueOf(datas.getCommissions()));
        pre.add(String.valueOf(datas.getSalers()));
        pre.add(String.valueOf(datas.getPartners()));
        view.showPreviewData(pre);
      }
    }
  }
}
