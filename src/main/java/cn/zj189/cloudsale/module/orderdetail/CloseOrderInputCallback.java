/*
 * Satisfies the input callback that MaterialDialog's input(...) builder requires; onInput does
 * nothing with what it receives, and CloseOrderConfirmCallback takes the text from the dialog
 * instead.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

//关闭原因输入回调，输入内容在确认时读取
class CloseOrderInputCallback implements MaterialDialog.InputCallback {

  final OrderMenuClickListener owner;

  CloseOrderInputCallback(OrderMenuClickListener menuClickListener) {
    owner = menuClickListener;
  }

  @Override
  public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
  }
}
