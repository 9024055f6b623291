/*
 * Positive-button callback of the unbind confirmation dialog. It sends the unbind request through
 * the fragment's presenter, which is set because that presenter shows the dialog.
 */
package cn.zj189.cloudsale.module.alipay;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class UnbindClickListener implements MaterialDialog.SingleButtonCallback {
    final BindAlipayAccountFragment fragment;

    UnbindClickListener(BindAlipayAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.presenter.unbindAccount();
    }
}
