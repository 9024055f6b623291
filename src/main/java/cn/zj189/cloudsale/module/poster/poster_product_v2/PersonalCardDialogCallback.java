/*
 * Handles a choice in a three-item list dialog about the personal card. Items 0 and 1 open the
 * card edit and card info screens for a result, and item 2 starts an image upload with the
 * activity's upload callback. Any other position does nothing.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import android.content.Intent;
import android.view.View;

import cn.zj189.cloudsale.module.personalcard.edit.PersonalCardEditActivity;
import cn.zj189.cloudsale.module.personalcard.info.PersonalCardInfoActivity;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

class PersonalCardDialogCallback implements MaterialDialog.ListCallback {
    final PosterProductActivity activity;

    PersonalCardDialogCallback(PosterProductActivity a) {
        this.activity = a;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        if (position == 0) {
            Intent intent = new Intent(activity, PersonalCardEditActivity.class);
            // Request code 11 tells the edit screen's result apart from the info screen's result,
            // which comes back with 10.
            activity.startActivityForResult(intent, 11);
        } else if (position == 1) {
            Intent intent = new Intent(activity, PersonalCardInfoActivity.class);
            activity.startActivityForResult(intent, 10);
        } else if (position == 2) {// 选择图片
            UIHelper.imageUpload(activity, activity.getUploadCallback());
        }
    }
}
