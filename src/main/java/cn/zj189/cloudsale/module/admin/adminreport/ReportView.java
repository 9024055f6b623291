/*
 * Contract the presenter uses to read the current company and date range and to push companies,
 * figures and loading state back.
 */
package cn.zj189.cloudsale.module.admin.adminreport;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.CompanyModel;

import java.util.List;

public interface ReportView extends BaseView<ReportPresenter> {
  void showCompanys(List<CompanyModel.CompanysBean> companys);

  void hideLoading();

  void showPreviewData(List<String> previews);

  String getCompanyId();

  void showLoading();

  String getDateRange();
}
