/*
 * Watches raw touches on the banner pager and confirms the new version when the user swipes left
 * on the last page. The x position of the press is kept on the fragment between events.
 */
package cn.zj189.cloudsale.module.newVersion;

import android.view.MotionEvent;
import android.view.View;

class LastPageSwipeListener implements View.OnTouchListener {

    final NewVersionFragment fragment;

    LastPageSwipeListener(NewVersionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fragment.touchStartX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (fragment.viewPager.getCurrentItem() == fragment.pageCount - 1) {
                    // A move of more than 150 pixels to the left counts. For example, a swipe from
                    // x=600 to x=400 gives 200 and confirms.
                    if (fragment.touchStartX - event.getX() > 150)
                        fragment.presenter.onVersionConfirmed();
                }
                break;
        }
        // Returning false lets the ViewPager still handle the touch and scroll normally.
        return false;
    }
}
