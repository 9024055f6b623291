/*
 * Asks for confirmation on a remark's long press with a dialog whose positive button runs
 * DeleteRemarkCallback for that position.
 */
package cn.zj189.cloudsale.module.customerdetail;

import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.CommonAdapter;

import com.afollestad.materialdialogs.MaterialDialog;

class RemarkLongClickListener implements CommonAdapter.OnItemLongClickListener {
    final CustomerDetailFragment fragment;

    RemarkLongClickListener(CustomerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // With cancelable(false) the dialog closes only through its buttons; the negative button
        // has no handler and just closes it.
        new MaterialDialog.Builder(fragment.activity)
            .content("确认删除该客户备注？")
            .positiveText(R.string.material_dialog_positive_text)
            .onPositive(new DeleteRemarkCallback(this, position))
            .negativeText(R.string.material_dialog_negative_text)
            .cancelable(false)
            .show();
        // Returning true marks the long press as handled.
        return true;
    }
}
