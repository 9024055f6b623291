/*
 * Toggles the invoice switch on each tap and shows the invoice-type group only while the switch is
 * open. When the switch is closed the group is set to GONE, so it takes no layout space.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.view.SwitchView;

class InvoiceSwitchListener implements SwitchView.OnSwitchClickListener {

    final ConfirmPaymentFragment fragment;

    InvoiceSwitchListener(ConfirmPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSwitchClick(SwitchView v) {
        fragment.getInvoiceSwitch().setOpened(!fragment.getInvoiceSwitch().isOpened());
        if (fragment.getInvoiceSwitch().isOpened()) {
            fragment.findView(R.id.group_invoice_type).setVisibility(View.VISIBLE);
        } else {
            fragment.findView(R.id.group_invoice_type).setVisibility(View.GONE);
        }
    }

}
