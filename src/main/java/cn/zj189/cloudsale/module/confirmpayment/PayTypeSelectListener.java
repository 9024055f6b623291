/*
 * List-dialog callback that stores the chosen row index in the fragment's selectedSchoolIndex and
 * shows the chosen label in the pay-type view. For example, picking the second row stores 1.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class PayTypeSelectListener implements MaterialDialog.ListCallback {

	final ConfirmPaymentFragment fragment;

	PayTypeSelectListener(ConfirmPaymentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSelection(MaterialDialog materialDialog, View view, int which, CharSequence charSequence) {
		fragment.selectedSchoolIndex = which;
		fragment.getPayTypeView().setText(charSequence.toString());
	}
}
