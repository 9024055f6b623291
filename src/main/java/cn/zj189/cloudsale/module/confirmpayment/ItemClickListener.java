/*
 * Records a tapped installment row as the adapter's selected position. The choice is applied only
 * when ConfirmClickListener reads it on confirmation.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;

class ItemClickListener implements CommonAdapter.OnItemClickListener {

    final ConfirmPaymentFragment fragment;

    ItemClickListener(ConfirmPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.installmentAdapter.setSelectedPosition(position);
    }
}
