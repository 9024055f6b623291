/*
 * Answers a delete request from the choose adapter with a confirm/cancel dialog; only the positive
 * button runs DeleteConfirmListener, which removes the image path and its item.
 */
package cn.zj189.cloudsale.module.poster;

import cn.zj189.cloudsale.R;
import com.afollestad.materialdialogs.MaterialDialog;

class DeleteImageListener implements PosterChooseAdapter.OnDeleteListener {

    final PosterActivity activity;

    DeleteImageListener(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    @Override
    public void onDelete(int position, String imagePath) {
        new MaterialDialog.Builder(this.activity).content("确认删除本张图片吗？").positiveText(R.string.confirm).negativeText(R.string.cancel).onPositive(new DeleteConfirmListener(this, imagePath, position)).show();
    }
}
