/*
 * Order dialog button: it dismisses the dialog, opens the order detail screen for orderId and
 * finishes the confirm activity.
 */
package cn.zj189.cloudsale.module.huabei;

import android.view.View;

import cn.zj189.cloudsale.module.orderdetail.huabei.HuabeiOrderDetailActivity;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

class OrderDetailClickListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;
    final MaterialDialog dialog;
    final String orderId;

    OrderDetailClickListener(ConfirmOrderActivity activity, MaterialDialog dialog, String orderId) {
        this.activity = activity;
        this.dialog = dialog;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the activity finishes, so it does not outlive its window.
        UIHelper.safeDismissDialog(dialog);
        HuabeiOrderDetailActivity.start(activity, orderId);
        activity.finish();
    }
}
