/*
 * Runs when the delete dialog's positive button is pressed. It drops the bean's path from the
 * activity's crop records, then removes the item at the captured position from the chooser
 * adapter.
 */
package cn.zj189.cloudsale.module.personalcard;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.model.ChooseBean;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DeleteConfirmCallback implements MaterialDialog.SingleButtonCallback {

    final DeleteImageListener outerListener;
    final ChooseBean bean;
    final int position;

    DeleteConfirmCallback(DeleteImageListener outerListener, ChooseBean bean, int position) {
        this.outerListener = outerListener;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The String cast selects remove(Object), so the first entry equal to the path is removed
        // rather than an index.
        outerListener.activity.cropRecords.remove((String) bean.getPath());
        // The position was captured when the dialog opened, so it refers to the list as it stood
        // then.
        outerListener.activity.chooseAdapter.removeItem(position);
    }
}
