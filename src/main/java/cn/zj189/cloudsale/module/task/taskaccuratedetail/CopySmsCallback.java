/*
 * Negative-button action of the SMS template dialog: it puts the template text on the system
 * clipboard as plain text labelled "text" and shows a success toast. It reaches the activity and
 * the template through the owning ContactActionListener, and it does not dismiss the dialog.
 */
package cn.zj189.cloudsale.module.task.taskaccuratedetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;

import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class CopySmsCallback implements MaterialDialog.SingleButtonCallback {

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        ClipboardManager cm = (ClipboardManager) owner.fragment.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", owner.bean.getSmsContent());
        // Replaces whatever was on the clipboard before.
        cm.setPrimaryClip(clipData);
        UIHelper.showToast("复制成功");
    }

    final ContactActionListener owner;

    CopySmsCallback(ContactActionListener listener) {
        owner = listener;
    }
}
