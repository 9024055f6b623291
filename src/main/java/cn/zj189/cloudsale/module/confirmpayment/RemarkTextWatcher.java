package cn.zj189.cloudsale.module.confirmpayment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The recommend/coupon field feeds the price request, so each edit schedules one recalculation
 * (message 0 of PhonesMessageHandler), 500 ms after the last edit.
 */
class RemarkTextWatcher implements TextWatcher {

    final ConfirmPaymentFragment fragment;

    RemarkTextWatcher(ConfirmPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        fragment.handler.removeMessages(0);
        fragment.handler.sendEmptyMessageDelayed(0, 500);
    }
}
