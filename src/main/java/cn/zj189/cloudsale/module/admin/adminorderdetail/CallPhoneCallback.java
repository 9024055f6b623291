/*
 * Dialog button callback that places a call through the fragment once the CALL_PHONE runtime
 * permission is held, and otherwise asks for that permission.
 */
package cn.zj189.cloudsale.module.admin.adminorderdetail;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class CallPhoneCallback implements MaterialDialog.SingleButtonCallback {

    final AdminOrderDetailFragment fragment;

    CallPhoneCallback(AdminOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        if (ContextCompat.checkSelfPermission(fragment.activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission nothing is dialed here; request code 1 identifies this
            // request in the permission result delivered to the activity.
            ActivityCompat.requestPermissions(fragment.activity, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            fragment.callPhone();
        }
    }

}
