/*
 * Dialog button callback that closes the fragment's pay dialog and then opens the order detail
 * screen for the captured order id. It uses the fragment's activity as the context.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.util.CommonsUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class OrderDetailClickListener implements MaterialDialog.SingleButtonCallback {
	final ConfirmPaymentFragment fragment;

    final String orderId;

    OrderDetailClickListener(
            ConfirmPaymentFragment fragment, String orderId) {
        this.fragment = fragment;
        this.orderId = orderId;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        //跳转到订单详情
        fragment.dismissPayDialog();
        CommonsUtils.toOrderDetail(fragment.activity, orderId);
    }

}
