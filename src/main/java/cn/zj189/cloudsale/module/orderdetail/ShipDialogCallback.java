/*
 * Confirm handler for the shipping dialog; it reads order code, company and remark from the
 * dialog's custom layout and submits them through the fragment's presenter.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ShipDialogCallback implements MaterialDialog.SingleButtonCallback {

  final OrderDetailFragment fragment;

  ShipDialogCallback(OrderDetailFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * 提交物流信息
   */
  @Override
  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
    View view = dialog.getCustomView();
    if (view != null) {
      EditText etOrderCode = (EditText) view.findViewById(R.id.et_order_code);
      EditText etCompany = (EditText) view.findViewById(R.id.et_company);
      EditText etRemark = (EditText) view.findViewById(R.id.et_remark);

      // Only the order code is required, so company and remark may go through as empty strings.
      // With an empty code the dialog is not dismissed here and a toast is shown instead.
      if (!TextUtils.isEmpty(etOrderCode.getText().toString())) {
        UIHelper.safeDismissDialog(dialog);
        fragment.presenter.submitLogistics(etOrderCode.getText().toString(), etCompany.getText().toString(),
            etRemark.getText().toString());
      }
      else {
        UIHelper.showToast("受理工单号为必填项");
      }
    }
  }
}
