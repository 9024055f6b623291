package cn.zj189.cloudsale.module.missiondetail;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Positive-button handler for a confirm dialog. Confirming calls presenter.sendComment(), which
 * sends the publish request for this detail.
 */
class PublishDialogCallback implements MaterialDialog.SingleButtonCallback {
    final MissionDetailFragment fragment;

    PublishDialogCallback(MissionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.presenter.sendComment();
    }
}
