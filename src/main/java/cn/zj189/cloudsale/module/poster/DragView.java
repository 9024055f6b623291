/*
 * A frame layout that routes touches through a ViewDragHelper. While a gesture that started on its
 * first child is in progress, it asks its parent not to intercept moves, so a surrounding pager
 * doesn't swipe during the drag. dispatchTouchEvent updates the flag before the helper sees the
 * event in onInterceptTouchEvent and onTouchEvent.
 */
package cn.zj189.cloudsale.module.poster;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 防止viewpage滑动冲突
 */
public class DragView extends FrameLayout {

    private ViewDragHelper dragHelper;
    /**
     * True from a down inside the first child's bounds until the next up or cancel.
     */
    private boolean childTouched = false;

    public DragView(@NonNull Context context) {
        super(context);
        initDragHelper();
    }

    public DragView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    public DragView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }

    private void initDragHelper() {
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragViewCallback(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // With no children the flag keeps its previous value.
                if(this.getChildCount()>0){
                    View v = this.getChildAt(0);
                    // The event and the child bounds are both in this view's coordinates, and the
                    // edges count as inside.
                    if (ev.getX() >= v.getLeft() && ev.getX() <= v.getRight() && ev.getY() >= v.getTop() && ev.getY() <= v.getBottom()) {
                        childTouched = true;
                    }else{
                        childTouched=false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                childTouched = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Sent on every move, so the parent stops intercepting only while the child was
                // hit.
                getParent().requestDisallowInterceptTouchEvent(childTouched);
                break;
            case MotionEvent.ACTION_CANCEL:
                childTouched = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps this view as the target for the rest of the gesture.
        return true;
    }

}
