/*
 * Handles the confirm button of the close-order dialog by reading the text in the dialog's input
 * field and passing it to the owning menu listener's presenter through setOrderCode.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

//提交回调
class CloseOrderConfirmCallback implements MaterialDialog.SingleButtonCallback {

  final OrderMenuClickListener owner;

  CloseOrderConfirmCallback(OrderMenuClickListener menuClickListener) {
    owner = menuClickListener;
  }

  @Override
  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
    // When the dialog has no input field, an empty string is passed instead of dereferencing null.
    String inputText =
        dialog.getInputEditText() != null ? dialog.getInputEditText().getText().toString() : "";
    // 确认关闭订单
    owner.fragment.presenter.setOrderCode(inputText);
  }
}
