/*
 * Turns the row picked in the reward payment dialog into a reward submission for the fragment's
 * giftAmount, reached through the parent RewardClickCallback.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class PayChoiceListener implements MaterialDialog.ListCallbackSingleChoice {
    final RewardClickCallback parent;

    PayChoiceListener(RewardClickCallback p) {
        this.parent = p;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // Row 0 submits with "alipay" and every other index with "wx"; returning true lets the
        // dialog accept the choice.
        if (which == 0) {
            parent.fragment.presenter.submitReward(parent.fragment.giftAmount, "alipay");
        } else {
            parent.fragment.presenter.submitReward(parent.fragment.giftAmount, "wx");
        }
        return true;
    }
}
