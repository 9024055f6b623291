/*
 * Handles the figures-only request that is made for a company with no children. It clears the
 * child-company list, fills the grid, and mirrors loading state to the view.
 */
package cn.zj189.cloudsale.module.admin.adminreport;

import cn.zj189.cloudsale.model.CompanyModel;
import cn.zj189.cloudsale.model.PreviewModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.ArrayList;

class PreviewSubscriber extends RxSubscriber<PreviewModel> {
  final AdminReportPresenter presenter;

  PreviewSubscriber(AdminReportPresenter presenter, boolean showDialog, boolean failDialog) {
    super(showDialog, failDialog);
    this.presenter = presenter;
  }

  @Override protected void _onError() {
    presenter.view.hideLoading();
  }

  @Override protected void _onNext(PreviewModel data) {
    // An empty list makes the fragment hide the child-company section, since a leaf company has
    // nothing to list.
    presenter.view.showCompanys(new ArrayList<CompanyModel.CompanysBean>());
    presenter.bindPreviewData(data);
  }

  @Override protected void hideLoading() {
    presenter.view.hideLoading();
  }

  @Override protected void showLoading() {
    presenter.view.showLoading();
  }
}
