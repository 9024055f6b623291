/*
 * Confirm-button handler of the delete-remark dialog: it looks up the remark id at the stored
 * position and asks the fragment's presenter to delete it.
 */
package cn.zj189.cloudsale.module.customerdetail;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DeleteRemarkCallback implements MaterialDialog.SingleButtonCallback {
    final RemarkLongClickListener listener;
    final int position;

    DeleteRemarkCallback(RemarkLongClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Reads the adapter data when the button is pressed, taking position as an index into that
        // list.
        String id = listener.fragment.adapter.getData().get(position).getId();
        if (listener.fragment.presenter != null) {
            listener.fragment.presenter.deleteRemark2(id);
        }
    }
}
