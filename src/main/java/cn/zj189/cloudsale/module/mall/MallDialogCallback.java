/*
 * Button handler for a MaterialDialog. Any button press only dismisses the dialog through
 * UIHelper.safeDismissDialog and takes no other action.
 */
package cn.zj189.cloudsale.module.mall;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class MallDialogCallback implements MaterialDialog.SingleButtonCallback {
	final MallFragment fragment;

	MallDialogCallback(MallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
		UIHelper.safeDismissDialog(dialog);
	}
}
