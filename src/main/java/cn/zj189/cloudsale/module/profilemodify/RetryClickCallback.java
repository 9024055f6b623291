/*
 * Handles the confirm button of the profile load error dialog by calling the fragment's retryLoad,
 * which finishes the hosting activity.
 */
package cn.zj189.cloudsale.module.profilemodify;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class RetryClickCallback implements MaterialDialog.SingleButtonCallback {
    final ProfileModifyFragment fragment;

    RetryClickCallback(ProfileModifyFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.retryLoad();
    }
}
