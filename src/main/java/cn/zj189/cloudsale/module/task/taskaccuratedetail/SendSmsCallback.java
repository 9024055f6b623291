/*
 * Positive-button action of the SMS template dialog: it opens the SMS composer for the stored
 * number with the template as the body. It then dismisses the dialog, which autoDismiss(false)
 * would otherwise leave open.
 */
package cn.zj189.cloudsale.module.task.taskaccuratedetail;

import android.net.Uri;
import android.support.annotation.NonNull;

import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class SendSmsCallback implements MaterialDialog.SingleButtonCallback {

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        UIHelper.sendMessage(owner.fragment.activity, Uri.parse("smsto:" + phone), owner.bean.getSmsContent());

        UIHelper.safeDismissDialog(dialog);
    }

    final ContactActionListener owner;
    /**
     * Captured per dialog, since the button callback itself carries no number.
     */
    final String phone;

    SendSmsCallback(ContactActionListener listener, String phoneNumber) {
        owner = listener;
        phone = phoneNumber;
    }
}
