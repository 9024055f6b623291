/*
 * Closes NetworkRegisterActivity2 when the dialog button is pressed. The result is RESULT_OK even
 * here, so the caller tells this outcome from a successful upload only by the "des" extra, "未上传"
 * here versus "已上传".
 */
package cn.zj189.cloudsale.module.networkregister;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class UploadCancelCallback implements MaterialDialog.SingleButtonCallback {
    final NetworkRegisterActivity2 activity;
    UploadCancelCallback(NetworkRegisterActivity2 activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        Intent intent = new Intent();
        intent.putExtra("des", "未上传");
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
