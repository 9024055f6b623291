/*
 * Handles the tag dialog's negative button: it first dismisses the tag dialog through UIHelper,
 * then opens CustomerTargetActivity from the fragment's activity with CommonsUtils.to, so the tag
 * list can be managed there.
 */
package cn.zj189.cloudsale.module.customermodify;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.module.customertarget.CustomerTargetActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class OnTargetManageClick implements MaterialDialog.SingleButtonCallback {

    final CustomerModifyFragment fragment;

    OnTargetManageClick(CustomerModifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        UIHelper.safeDismissDialog(dialog);
        CommonsUtils.to(fragment.activity, CustomerTargetActivity.class);
    }
}
