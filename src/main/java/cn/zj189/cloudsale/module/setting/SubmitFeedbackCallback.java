/*
 * Submit-button handler of the feedback dialog. The presenter checks the text length and sends the
 * text, and the dialog stays open until success because autoDismiss is off.
 */
package cn.zj189.cloudsale.module.setting;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class SubmitFeedbackCallback implements MaterialDialog.SingleButtonCallback {
    final SettingFragment fragment;

    SubmitFeedbackCallback(SettingFragment fm) {
        this.fragment = fm;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.presenter.submitFeedback();
    }
}
