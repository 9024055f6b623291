/*
 * Runs the delayed price calculation. It acts only once the price and installment fields both hold
 * positive numbers and an installment option is selected, then shows a progress message and
 * requests a mixed recommendation.
 */
package cn.zj189.cloudsale.module.huabei;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

class CalculateHandlerCallback implements Handler.Callback {
    final ConfirmOrderActivity activity;

    CalculateHandlerCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only message 0 triggers work; every message is reported handled.
        if (msg.what == 0) {
            String price = activity.getPriceEdit().getText().toString();
            String installment = activity.getInstallmentEdit().getText().toString();
            // An empty field or a lone "." is skipped before parsing, because Double.parseDouble
            // throws on both. Zero or negative values also stop here.
            if (TextUtils.isEmpty(price) || ".".equals(price)) {
                return true;
            } else if (!(Double.parseDouble(price) > 0)) {
                return true;
            }

            if (TextUtils.isEmpty(installment) || ".".equals(installment)) {
                return true;
            } else if (!(Double.parseDouble(installment) > 0)) {
                return true;
            }

            // -1 means no installment option is picked yet.
            if (activity.installmentAdapter.getSelectedIndex() == -1) {
                return true;
            }

            activity.resetResultText("正在计算中...");
            activity.requestMixRecommend(false);
        }

        return true;
    }
}
