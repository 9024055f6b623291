/*
 * Handles a tap on a child company: the company is added to the breadcrumb path and made the
 * current company. If it has sub-companies the full report reloads; otherwise only the figures are
 * fetched.
 */
package cn.zj189.cloudsale.module.admin.adminreport;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.CompanyModel;
import cn.zj189.cloudsale.model.IndexModel;
import cn.zj189.cloudsale.util.LogUtils;

class CompanyItemClickListener implements CommonAdapter.OnItemClickListener {
  final AdminReportFragment fragment;

  CompanyItemClickListener(AdminReportFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(View view, int position) {
    try {
      // Any exception here, such as a position outside the list, is only logged, and the tap has
      // no further effect.
      CompanyModel.CompanysBean item = fragment.companyAdapter.getData().get(position);
      fragment.indexAdapter.addModel(new IndexModel(item.getCompanyId(), item.getCompanyName()));
      fragment.setCompanyId(item.getCompanyId());
      if (item.getSubCompanys() > 0) {
        fragment.onRefresh();
      } else {
        // A company with no children skips the company request; PreviewSubscriber then clears the
        // child list.
        fragment.presenter.loadPreviewData();
      }
    } catch (Exception e) {
      LogUtils.e("Exception:%s", e);
    }
  }
}
