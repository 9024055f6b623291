/*
 * Positive-button callback of the delete confirmation dialog; it deletes the tag id that was
 * captured when the dialog opened.
 */
package cn.zj189.cloudsale.module.customertarget;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 标签删除确认对话框回调
 */
class DeleteConfirmCallback implements MaterialDialog.SingleButtonCallback {
    final CustomerTargetFragment fragment;
    final String targetId;

    DeleteConfirmCallback(CustomerTargetFragment fragment, String targetId) {
        this.fragment = fragment;
        this.targetId = targetId;
    }

    @Override
    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
        // The dialog and action arguments are not used; the request goes through the fragment's
        // presenter field.
        fragment.presenter.deleteTarget2(targetId);
    }
}
