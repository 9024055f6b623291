/*
 * Relays the adapter's all-checked flag to the fragment's allSelectListener, if one is set, so the
 * host can update its all-select control.
 */
package cn.zj189.cloudsale.module.customermanager;

import android.view.View;

class IntentionSelectAllListener implements CustomerManagerAdapter.OnCheckBoxListener {
    final IntentionCustomerFragment fragment;

    IntentionSelectAllListener(IntentionCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChange(View view, boolean isChecked) {
        if (fragment.allSelectListener != null) {
            fragment.allSelectListener.allSelect(isChecked);
        }
    }
}
