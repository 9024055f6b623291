/*
 * Opens a confirmation dialog when an intention-customer row is long-pressed; only the positive
 * button leads to deletion, through IntentionDeleteConfirmListener.
 */
package cn.zj189.cloudsale.module.customermanager;

import cn.zj189.cloudsale.R;
import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;

import com.afollestad.materialdialogs.MaterialDialog;

class IntentionItemLongClickListener implements CommonAdapter.OnItemLongClickListener {
    final IntentionCustomerFragment fragment;

    IntentionItemLongClickListener(IntentionCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Cancel has no callback, and cancelable(false) keeps back-press or outside taps from
        // closing the dialog.
        new MaterialDialog.Builder(fragment.activity)
                .content("确认删除该客户？")
                .positiveText(R.string.confirm)
                .onPositive(new IntentionDeleteConfirmListener(this, position))
                .negativeText(R.string.cancel)
                .cancelable(false)
                .show();
        return true;
    }
}
