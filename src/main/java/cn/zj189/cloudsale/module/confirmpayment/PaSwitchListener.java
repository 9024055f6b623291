package cn.zj189.cloudsale.module.confirmpayment;

import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.view.SwitchView;

/**
 * Address switch, set only when the product needs no address. It toggles the switch itself; the
 * address row then follows the new state: visible when open, gone when closed.
 */
class PaSwitchListener implements SwitchView.OnSwitchClickListener {

    final ConfirmPaymentFragment fragment;

    PaSwitchListener(ConfirmPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSwitchClick(SwitchView v) {
        fragment.getInvoiceSwitch().setOpened(!fragment.getInvoiceSwitch().isOpened());
        if (fragment.getInvoiceSwitch().isOpened()) {
            fragment.findView(R.id.rl_confirm_payment_address).setVisibility(View.VISIBLE);
        } else {
            fragment.findView(R.id.rl_confirm_payment_address).setVisibility(View.GONE);
        }
    }

}
