/*
 * Runs when the user confirms deletion in the long-press dialog and asks the fragment to delete
 * that customer by id.
 */
package cn.zj189.cloudsale.module.customermanager;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.model.CustomerModel;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class IntentionDeleteConfirmListener implements MaterialDialog.SingleButtonCallback {
    final IntentionItemLongClickListener parent;
    final int position;

    IntentionDeleteConfirmListener(IntentionItemLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The position was captured at long-press time and indexes the adapter data as it stands
        // when confirm is tapped.
        CustomerModel.ResultBean resultBean = parent.fragment.adapter.getData().get(position);
        String id = resultBean.getId();
        parent.fragment.deleteCustomer(id);
    }
}
