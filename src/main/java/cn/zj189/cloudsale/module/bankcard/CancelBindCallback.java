/*
 * Handles the bind dialog's cancel button by dismissing the dialog, which the dialog's
 * autoDismiss-off setting requires. The typed field values are left in place.
 */
package cn.zj189.cloudsale.module.bankcard;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/** Cancel bind
 *
 */
class CancelBindCallback implements MaterialDialog.SingleButtonCallback {

    final BindBankcardFragment fragment;

    CancelBindCallback(BindBankcardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        UIHelper.safeDismissDialog(dialog);
    }
}
