/*
 * Toggles the coupon switch on each tap and shows the installment layout only while the switch is
 * open, hiding it with GONE otherwise. It then asks the fragment to reset the installment
 * selection.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import android.view.View;

import cn.zj189.cloudsale.view.SwitchView;

class CouponSwitchListener implements SwitchView.OnSwitchClickListener {
    final ConfirmPaymentFragment fragment;

    CouponSwitchListener(ConfirmPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSwitchClick(SwitchView v) {
        fragment.getCouponSwitch().setOpened(!fragment.getCouponSwitch().isOpened());
        fragment.getInstallmentLayout().setVisibility(fragment.getCouponSwitch().isOpened() ? View.VISIBLE : View.GONE);
        fragment.resetInstallment();
    }

}
