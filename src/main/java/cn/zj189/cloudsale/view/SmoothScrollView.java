/*
 * Decides for each gesture whether the scroll view takes touches from its children. The down
 * position is recorded, and each move compares horizontal and vertical travel from it. Mostly
 * horizontal moves are left to the child; the rest go to ScrollView's own interception.
 */
package cn.zj189.cloudsale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * A scroll view that takes over a drag only when it is mostly vertical, so horizontal lists inside
 * it (banners, product rows) keep their own horizontal drags.
 */
public class SmoothScrollView extends ScrollView {

    private final int touchSlop;
    private float downX;
    private float downY;

    public SmoothScrollView(Context context) {
        this(context, null);
    }

    public SmoothScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public SmoothScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The pixel distance, scaled to the screen, a finger must travel before a move counts as a
        // drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every later move is measured from this point, so it must be taken on the down
                // event.
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // With a slop of 16, a move 30 px right and 10 px down stays with the child. A
                // move 10 right and 30 down goes on to ScrollView.
                if (dx > touchSlop && dx > dy) {
                    return false;
                }
                break;
            default:
                break;
        }
        // The down event also reaches ScrollView here, so it can begin its own drag tracking.
        return super.onInterceptTouchEvent(ev);
    }
}
