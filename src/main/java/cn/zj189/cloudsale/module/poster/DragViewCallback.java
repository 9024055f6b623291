/*
 * Drag callback for DragView that lets any child be captured and keeps that child fully inside the
 * parent's bounds while it is dragged.
 */
package cn.zj189.cloudsale.module.poster;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

class DragViewCallback extends ViewDragHelper.Callback {

    final DragView dragView;

    DragViewCallback(DragView dragView) {
        this.dragView = dragView;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return true;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        int newTop = top;
        // Clamps top into [0, parent height − child height]; e.g. with parent 800 and child 200, a
        // request of 700 gives 600 and a request of −30 gives 0.
        if (newTop > this.dragView.getHeight() - child.getMeasuredHeight()) {
            newTop = this.dragView.getHeight() - child.getMeasuredHeight();
        } else if (newTop < 0) {
            newTop = 0;
        }
        return newTop;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        int newLeft = left;
        // The same clamp horizontally: left stays in [0, parent width − child width].
        if (newLeft > this.dragView.getWidth() - child.getMeasuredWidth()) {
            newLeft = this.dragView.getWidth() - child.getMeasuredWidth();
        } else if (newLeft < 0) {
            newLeft = 0;
        }
        return newLeft;
    }
}
