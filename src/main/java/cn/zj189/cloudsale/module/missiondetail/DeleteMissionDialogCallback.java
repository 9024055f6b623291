/*
 * Dialog button callback that calls presenter.publishMission, which sends the mission id to the
 * Mission delete endpoint and reloads the detail on status 0.
 */
package cn.zj189.cloudsale.module.missiondetail;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DeleteMissionDialogCallback implements MaterialDialog.SingleButtonCallback {
    final MissionDetailFragment fragment;

    DeleteMissionDialogCallback(MissionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.presenter.publishMission();
    }
}
