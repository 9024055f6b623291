/*
 * Close-button handler that shrinks and fades a layout to nothing over 300 ms. It also cancels the
 * fragment's group-buy countdown when that field is not null, so the timer's ticks stop rewriting
 * text inside the vanished layout. The layout keeps zero scale and alpha afterwards, and no
 * visibility change is made.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;

class ScaleOutClickListener implements View.OnClickListener {

    private final OrderDetailFragment fragment;
    private final FrameLayout layout;

    ScaleOutClickListener(OrderDetailFragment orderDetailFragment, FrameLayout frameLayout) {
        fragment = orderDetailFragment;
        layout = frameLayout;
    }

    @Override
    public void onClick(View v) {
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(layout, "scaleX", 1f, 0f);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(layout, "scaleY", 1f, 0f);
        ObjectAnimator oa3 = ObjectAnimator.ofFloat(layout, "alpha", 1f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(oa1, oa2, oa3);
        set.setDuration(300).start();

        if (fragment.groupCountDownTimer != null) {
            fragment.groupCountDownTimer.cancel();
        }
    }
}
