package cn.zj189.cloudsale.module.huabei;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shared by the price and installment fields. Any edit clears the old result and schedules one
 * recalculation, like InstallmentItemClickListener.
 */
class PriceTextWatcher implements TextWatcher {
    final ConfirmOrderActivity activity;

    PriceTextWatcher(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.resetResultText("");
        // Quick typing ends in a single message 0, sent 500 ms after the last edit.
        activity.mHandler.removeCallbacksAndMessages(null);
        activity.mHandler.sendEmptyMessageDelayed(0, 500);
    }
}
