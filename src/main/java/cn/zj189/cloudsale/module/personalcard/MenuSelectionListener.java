/*
 * Dispatches a choice from the activity's list dialog by its index. Index 0 opens the edit screen
 * and index 1 the info screen, both for a result. Index 2 starts an image upload with the
 * activity's image path.
 */
package cn.zj189.cloudsale.module.personalcard;

import android.content.Intent;
import android.view.View;

import cn.zj189.cloudsale.module.personalcard.edit.PersonalCardEditActivity;
import cn.zj189.cloudsale.module.personalcard.info.PersonalCardInfoActivity;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

class MenuSelectionListener implements MaterialDialog.ListCallback {

    final PersonalCardActivity activity;

    MenuSelectionListener(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        if (position == 0) {
            Intent intent = new Intent(activity, PersonalCardEditActivity.class);
            // Request code 11 lets the activity's result handling tell this return apart from the
            // info screen, which uses 10.
            activity.startActivityForResult(intent, 11);
        } else if (position == 1) {
            Intent intent = new Intent(activity, PersonalCardInfoActivity.class);
            activity.startActivityForResult(intent, 10);
        } else if (position == 2) {
            // Any index other than 0, 1 or 2 is ignored.
            UIHelper.imageUpload(activity, activity.getImagePath());
        }
    }
}
