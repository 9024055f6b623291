/*
 * Receives both responses from the merged request in loadCompanys and routes each one to the view
 * by its runtime type. Errors and the end of loading both hide the swipe indicator through the
 * presenter's view.
 */
package cn.zj189.cloudsale.module.admin.adminreport;

import cn.zj189.cloudsale.model.CompanyModel;
import cn.zj189.cloudsale.model.PreviewModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.List;

class CompanyResponseSubscriber extends RxSubscriber<Object> {
  final AdminReportPresenter presenter;

  CompanyResponseSubscriber(AdminReportPresenter presenter, boolean showDialog,
      boolean failDialog) {
    super(showDialog, failDialog);
    this.presenter = presenter;
  }

  @Override protected void _onError() {
    presenter.view.hideLoading();
  }

  @Override protected void _onNext(Object o) {
    // A Response carries the child-company list. A PreviewModel carries the figures and goes
    // through bindPreviewData. Anything else is ignored.
    if (o instanceof Response) {
      Response response = (Response) o;
      if (response != null) {
        List<CompanyModel.CompanysBean> companys = ((CompanyModel) response.getResult()).getCompanys();
        presenter.view.showCompanys(companys);
      }
    } else if (o instanceof PreviewModel) {
      PreviewModel data = (PreviewModel) o;
      presenter.bindPreviewData(data);
    }
  }

  @Override protected void hideLoading() {
    presenter.view.hideLoading();
  }

  @Override protected void showLoading() {
    presenter.view.showLoading();
  }
}
