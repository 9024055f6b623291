/*
 * Answers a delete request from the chooser adapter by showing a confirm/cancel dialog. Only
 * confirming runs DeleteConfirmCallback, which removes the image; cancelling does nothing.
 */
package cn.zj189.cloudsale.module.personalcard;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.model.ChooseBean;

import com.afollestad.materialdialogs.MaterialDialog;

class DeleteImageListener implements PersonalCardChooseAdapter.DeleteListener {

    final PersonalCardActivity activity;

    DeleteImageListener(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(int position, ChooseBean chooseBean) {
        // The bean and position are handed to the confirm callback so that it removes the same
        // item the user tapped.
        new MaterialDialog.Builder(activity)
                .content("确认删除本张图片吗？")
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new DeleteConfirmCallback(this, chooseBean, position))
                .show();
    }
}
