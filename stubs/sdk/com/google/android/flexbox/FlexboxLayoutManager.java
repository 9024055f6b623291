// Stand-in for Google's FlexboxLayoutManager (com.google.android:flexbox; Maven Central only
// serves the AndroidX-based 3.x, this app uses the support RecyclerView). Only the members this
// app calls: children are laid out in rows that wrap, items with a flex grow share the free space
// of their row, and the rows scroll vertically.
package com.google.android.flexbox;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the adapter's items like a flex container with flexDirection row. Row-reverse and the
 * column directions of the real library are not supported and are laid out as row.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    /** flexWrap value: all items on one line. */
    private static final int NOWRAP = 0;

    /** justifyContent values, as in the library's JustifyContent. */
    private static final int FLEX_START = 0;
    private static final int FLEX_END = 1;
    private static final int CENTER = 2;
    private static final int SPACE_BETWEEN = 3;
    private static final int SPACE_AROUND = 4;

    private final int flexWrap;
    private int justifyContent = FLEX_START;
    private int scrollOffset;
    private int contentHeight;

    /**
     * @param flexDirection the library's FlexDirection (0 row); only row is laid out
     * @param flexWrap      the library's FlexWrap: 0 no wrap, 1 wrap
     */
    public FlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        this.flexWrap = flexWrap;
    }

    /**
     * Sets how the free space of a row is placed when no item of the row grows: the library's
     * JustifyContent (0 flex start, 1 flex end, 2 center, 3 space between, 4 space around).
     */
    public void setJustifyContent(int justifyContent) {
        if (this.justifyContent != justifyContent) {
            this.justifyContent = justifyContent;
            requestLayout();
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            scrollOffset = 0;
            contentHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        int top = getPaddingTop();
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = outerWidth(child);
            boolean wraps = flexWrap != NOWRAP && !line.isEmpty() && lineWidth + width > available;
            if (wraps) {
                top += layoutLine(line, lineWidth, left, available, top);
                line.clear();
                lineWidth = 0;
            }
            line.add(child);
            lineWidth += width;
        }
        top += layoutLine(line, lineWidth, left, available, top);
        contentHeight = top + getPaddingBottom();
        // Keep the scroll position inside the new content.
        int maxOffset = Math.max(0, contentHeight - getHeight());
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxOffset));
        offsetChildrenVertical(-scrollOffset);
    }

    /**
     * Places one row at top and returns its height. Growing items share the free space in
     * proportion to their flex grow; without them, the free space follows justifyContent.
     */
    private int layoutLine(List<View> line, int lineWidth, int left, int available, int top) {
        int free = Math.max(0, available - lineWidth);
        float totalGrow = 0f;
        for (View child : line) {
            totalGrow += ((LayoutParams) child.getLayoutParams()).getFlexGrow();
        }
        float x = left;
        float gap = 0f;
        if (totalGrow <= 0f && free > 0) {
            switch (justifyContent) {
                case FLEX_END:
                    x += free;
                    break;
                case CENTER:
                    x += free / 2f;
                    break;
                case SPACE_BETWEEN:
                    gap = line.size() > 1 ? free / (float) (line.size() - 1) : 0f;
                    break;
                case SPACE_AROUND:
                    gap = free / (float) line.size();
                    x += gap / 2f;
                    break;
                default:
                    break;
            }
        }
        int lineHeight = 0;
        for (View child : line) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (totalGrow > 0f && free > 0 && lp.getFlexGrow() > 0f) {
                int extra = Math.round(free * lp.getFlexGrow() / totalGrow);
                int width = getDecoratedMeasuredWidth(child) + extra;
                Rect insets = new Rect();
                calculateItemDecorationsForChild(child, insets);
                int widthSpec = View.MeasureSpec.makeMeasureSpec(
                        width - insets.left - insets.right, View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(
                        child.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
                child.measure(widthSpec, heightSpec);
            }
            int childLeft = Math.round(x) + lp.leftMargin;
            int childTop = top + lp.topMargin;
            layoutDecorated(child, childLeft, childTop,
                    childLeft + getDecoratedMeasuredWidth(child),
                    childTop + getDecoratedMeasuredHeight(child));
            x += outerWidth(child) + gap;
            lineHeight = Math.max(lineHeight, getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin);
        }
        return lineHeight;
    }

    private int outerWidth(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(scrollOffset + dy, maxOffset));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return contentHeight;
    }

    /**
     * Layout parameters of an item, with its flex grow.
     */
    public static class LayoutParams extends RecyclerView.LayoutParams {

        private float flexGrow;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        float getFlexGrow() {
            return flexGrow;
        }

        /**
         * Share of the row's free space this item takes, relative to the other items of its row;
         * 0 (the default) takes none.
         */
        public void setFlexGrow(float flexGrow) {
            this.flexGrow = flexGrow;
        }
    }
}
