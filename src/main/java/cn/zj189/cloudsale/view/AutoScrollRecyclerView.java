/*
 * Scrolls a RecyclerView continuously by a fixed pixel step on a timer. The adapter reports
 * Integer.MAX_VALUE items and wraps each position by its data size, so the list appears endless.
 * startAutoScroll posts an AutoScrollRunnable that scrolls once and reposts itself while
 * autoScrolling stays true, and stopAutoScroll clears the flag and removes the pending post. A
 * touch pauses scrolling and lifting resumes it. setAutoScrollAdapter must run before
 * startAutoScroll, because starting reads the adapter's data.
 */
package cn.zj189.cloudsale.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 实现RecyclerView 自动滚动的效果
 */
public class AutoScrollRecyclerView extends RecyclerView {

    private Orientation orientation = Orientation.HORIZONTAL;

    /**
     * True between a start that found data and the next stop; the runnable checks it before every
     * tick.
     */
    private boolean autoScrolling;

    private AutoScrollRunnable scrollTask;

    /**
     * Set only when a touch stopped a running scroll, so lifting a finger never starts a scroll
     * that was off.
     */
    private boolean pausedByTouch;
    /**
     * Milliseconds between ticks. With the defaults of 10 ms and 1 px, the list moves at most
     * about 100 px per second.
     */
    private int delay = 10;

    private int offset = 1;

    private AutoScrollAdapter adapter;

    public AutoScrollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isAutoScrolling() {
        return autoScrolling;
    }

    /**
     * 滚动方向
     */
    public void setScrollOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    /**
     * 自动滚动延迟 单位 ms
     *
     * @param delay 默认 10
     */
    public void setDelay(int delay) {
        this.delay = delay;
    }

    /**
     * 每次自动滚动的偏移量
     *
     * @param offset 默认 1
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * 开始滚动
     */
    public void startAutoScroll() {
        // Stopping first removes any pending post, so a second start never runs two tick chains at
        // once.
        if (autoScrolling) {
            stopAutoScroll();
        }
        // With an empty list the flag stays false and nothing is posted. A null adapter makes this
        // line throw NullPointerException.
        if (!adapter.getData().isEmpty()) {
            autoScrolling = true;
            // One runnable is reused across restarts, which lets removeCallbacks find it.
            if (scrollTask == null) {
                scrollTask = new AutoScrollRunnable(this);
            }
            postDelayed(scrollTask, delay);
        }
    }

    /**
     * 停止滚动
     */
    public void stopAutoScroll() {
        autoScrolling = false;
        if (scrollTask != null) {
            removeCallbacks(scrollTask);
        }
    }

    @Override

    public boolean onTouchEvent(MotionEvent ev) {
        // Touch down pauses scrolling while the user drags. Lifting or cancelling restarts it if the touch paused it.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (autoScrolling) {
                    stopAutoScroll();
                    pausedByTouch = true;
                }
                break;
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pausedByTouch) {
                    pausedByTouch = false;
                    startAutoScroll();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * A null adapter is ignored and the previous one stays.
     */
    public void setAutoScrollAdapter(AutoScrollAdapter adapter) {
        if (adapter != null) {
            this.adapter = adapter;
            setAdapter(adapter);
        }
    }

    /**
     * 该Adapter的getItemCount 返回 Integer.MAX_VALUE
     *
     * @param <T>  必须填入对象类型
     * @param <VH> 继承与 RecyclerView.ViewHolder
     */
    public static abstract class AutoScrollAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), null));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            if (!data.isEmpty()) {
                // Wraps the huge position into the data: with 3 items, position 7 binds item 7 % 3
                // = 1.
                int modeP = position % data.size();
                bindViewHolderItem(holder, data.get(modeP), modeP);
            }
        }

        @Override
        public int getItemCount() {
            return Integer.MAX_VALUE;
        }

        public abstract int getLayoutId();

        public abstract VH createViewHolder(View item);

        protected abstract void bindViewHolderItem(VH holder, T item, int modeP);

        private List<T> data = new ArrayList<>();

        public List<T> getData() {
            return data;
        }

        public void setData(List<T> list) {
            // The list is copied into the adapter's own list, so later changes to the caller's
            // list do not show, and null leaves it empty.
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
            notifyDataSetChanged();
        }

    }

    public enum Orientation {
        HORIZONTAL,
        VERTICAL;
    }

    static class AutoScrollRunnable implements Runnable {
        /**
         * Held weakly so a queued task does not keep a detached view alive.
         */
        private final WeakReference<AutoScrollRecyclerView> viewRef;

        public AutoScrollRunnable(AutoScrollRecyclerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoScrollRecyclerView view = viewRef.get();
            // Ends the chain once the view has been collected or scrolling was stopped.
            if (view == null || !view.autoScrolling) return;
            if (view.orientation == Orientation.HORIZONTAL) {
                view.scrollBy(view.offset, 0);
            } else {
                view.scrollBy(0, view.offset);
            }
            // Reposts itself and reads delay and offset again on each tick, so the setters take
            // effect without a restart.
            view.postDelayed(view.scrollTask, view.delay);
        }
    }
}
