/*
 * Routes the choice made in the avatar source dialog to the fragment. Index 0 starts the camera
 * permission flow, index 1 starts the album permission flow, and any other index does nothing.
 */
package cn.zj189.cloudsale.module.profilemodify;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class AvatarSourceCallback implements MaterialDialog.ListCallback {
    final ProfileModifyFragment fragment;

    AvatarSourceCallback(ProfileModifyFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        // The indexes follow the entry order of R.array.avatar_source, which showAvatarPicker uses
        // to build the list.
        switch (which) {
            case 0:
                fragment.requestCameraPermission();
                break;
            case 1:
                fragment.requestAlbumPermission();
                break;
            default:
        }
    }
}
