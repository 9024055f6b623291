/*
 * Click handler that dismisses its dialog and then asks the fragment's presenter to reload the
 * order detail.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.view.View;

import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 关闭对话框并重新加载订单详情
 *
 */
class DismissAndReloadListener implements View.OnClickListener {

  final OrderDetailFragment fragment;

  final MaterialDialog dialog;

  DismissAndReloadListener(OrderDetailFragment fragment, MaterialDialog materialDialog) {
    this.fragment = fragment;
    dialog = materialDialog;
  }

  @Override
  public void onClick(View v) {
    UIHelper.safeDismissDialog(dialog);
    // The dialog is dismissed first in every case, but the reload is skipped when the fragment has
    // no presenter.
    if (fragment.presenter != null) {
      fragment.presenter.loadOrderDetail();
    }
  }
}
