/*
 * Checks the length of the typed counter name. It then passes the name, the current favId and the
 * dialog to the presenter's uploadQrCode, or shows a toast when the length is out of range.
 */
package cn.zj189.cloudsale.module.countermanager;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

class CounterNameInputCallback implements MaterialDialog.InputCallback {

    private final CounterManagerPageFragment fragment;

    CounterNameInputCallback(CounterManagerPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
        String counterName = input.toString();
        // Lengths of 2 to 16 characters pass. For example, 1 or 17 characters get the toast and
        // the dialog is not handed on.
        if (counterName.length() > 1 && counterName.length() < 17) {
            fragment.presenter.uploadQrCode(fragment.favorites.getFavId(), counterName, dialog);
        }else {
            UIHelper.showToast("柜台名字应为2至16个字符");
        }

    }
}
