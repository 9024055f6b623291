/*
 * Handles the reward button: clears the fragment's input field, then either opens a payment-method
 * picker or rejects the amount with a toast.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class RewardClickCallback implements MaterialDialog.SingleButtonCallback {
    final LiveTrainFragment fragment;

    RewardClickCallback(LiveTrainFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.inputField.setText("");
        // giftAmount must be positive; 0 or less shows the "at least 1 yuan" toast instead of the
        // picker.
        if (fragment.giftAmount > 0) {
            // Preselected index -1 leaves no row checked; the picked row goes to
            // PayChoiceListener, which reads giftAmount through this callback's fragment.
            new MaterialDialog.Builder(fragment.activity)
                    .title("请选择打赏方式")
                    .items(new CharSequence[]{"支付宝"})
                    .itemsCallbackSingleChoice(-1, new PayChoiceListener(this))
                    .show();
        } else {
            UIHelper.showToast("打赏至少要1元");
        }
    }
}
