/*
 * Relays the adapter's all-checked flag to the order fragment's allSelectListener when one is set.
 */
package cn.zj189.cloudsale.module.customermanager;

import android.view.View;

class OrderSelectAllListener implements CustomerManagerAdapter.OnCheckBoxListener {
    final OrderCustomerFragment fragment;

    OrderSelectAllListener(OrderCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChange(View view, boolean isChecked) {
        if (fragment.allSelectListener != null) {
            fragment.allSelectListener.allSelect(isChecked);
        }
    }
}
