/*
 * Takes the text typed into the description dialog and checks its length. It then passes the text,
 * the current counter's favId and the dialog to the presenter's uploadPoster, or shows a toast
 * when the length is out of range.
 */
package cn.zj189.cloudsale.module.countermanager;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

class CounterDescInputCallback implements MaterialDialog.InputCallback {

    private final CounterManagerPageFragment fragment;

    CounterDescInputCallback(CounterManagerPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(@NonNull final MaterialDialog dialog, CharSequence input) {
        String counterDescr = input.toString();
        // Accepted lengths are 1 to 140 characters inclusive, so an empty input or one of 141
        // characters gets the toast.
        if (counterDescr.length() > 0 && counterDescr.length() <= 140) {
            fragment.presenter.uploadPoster(fragment.favorites.getFavId(), counterDescr, dialog);
        }else {
            UIHelper.showToast("柜台名字应为1至140个字符");
        }

    }
}
