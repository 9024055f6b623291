/*
 * Opens the order detail screen for the tapped row, looking up the order id by its position in the
 * adapter's current data.
 */
package cn.zj189.cloudsale.module.admin.adminorder;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.module.admin.adminorderdetail.AdminOrderDetailActivity;

class AdminOrderItemClickListener implements CommonAdapter.OnItemClickListener {

  private final AdminOrderFragment admin;

  AdminOrderItemClickListener(AdminOrderFragment fragment) {
    admin = fragment;
  }

  @Override public void onItemClick(View view, int position) {
    AdminOrderDetailActivity.start(admin.context, admin.adapter.getData().get(position).getId());
  }
}
