/*
 * Countdown for a group-buy team. Each tick rewrites a text view with the open slot count and the
 * time left. When time runs out, it shrinks and fades the surrounding layout. The caller sets the
 * total duration and tick interval through the CountDownTimer constructor, and the count and views
 * stay fixed for the timer's life.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zj189.cloudsale.util.UIHelper;

class GroupBuyCountDownTimer extends CountDownTimer {

    private final OrderDetailFragment fragment;
    private final int remainingCount;
    private final TextView countDownText;
    private final FrameLayout layout;

    GroupBuyCountDownTimer(OrderDetailFragment orderDetailFragment, long millisInFuture, long countDownInterval, int remainingCount, TextView countDownText, FrameLayout layout) {
        super(millisInFuture, countDownInterval);
        fragment = orderDetailFragment;
        this.remainingCount = remainingCount;
        this.countDownText = countDownText;
        this.layout = layout;
    }

    @Override
    public void onFinish() {
        // Scale on both axes and alpha run together from 1 to 0 over 300 ms; the layout ends at
        // zero size and transparent but is not removed.
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(layout, "scaleX", 1f, 0f);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(layout, "scaleY", 1f, 0f);
        ObjectAnimator oa3 = ObjectAnimator.ofFloat(layout, "alpha", 1f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(oa1, oa2, oa3);
        set.setDuration(300).start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("剩余");
        builder.append(String.valueOf(remainingCount));
        builder.append("个名额就要成团，该团于");
        builder.append(UIHelper.formatCountDown(millisUntilFinished));
        builder.append("后结束");
        // The coloured span starts after the two-character prefix and ends one character past the
        // digits; for example, remainingCount 12 gives end 2+3=5, which covers "12" and the
        // character after it.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F75F7B")), 2, String.valueOf(remainingCount).length() + 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        countDownText.setText(builder);
    }
}
