/*
 * Handles a tap on a breadcrumb entry by making that company current. Unless the entry is the last
 * one, the path is cut back to it and the report reloads.
 */
package cn.zj189.cloudsale.module.admin.adminreport;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.IndexModel;

class IndexItemClickListener implements CommonAdapter.OnItemClickListener {
  final AdminReportFragment fragment;

  IndexItemClickListener(AdminReportFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(View view, int position) {
    IndexModel item = fragment.indexAdapter.getData().get(position);
    fragment.setCompanyId(item.getCompanyId());
    // Tapping the last entry changes nothing and causes no reload, because it is already the
    // current company.
    if (position != fragment.indexAdapter.getData().size() - 1) {
      fragment.indexAdapter.truncateTo(position);
      fragment.onRefresh();
    }
  }
}
