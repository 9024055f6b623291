/*
 * Image banner. setImages copies the list, installs a fresh adapter that builds one ImageView per
 * page, and starts or stops auto scroll. Auto scroll is a Runnable that reposts itself on a
 * main-thread handler. The scrolling flag records whether it is turned on, so touches and window
 * detach can pause it and touch release and attach can resume it. Each page loads its image
 * through ImageLoader and reports taps to the listener.
 */
package cn.zj189.cloudsale.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.zj189.cloudsale.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图
 * <p>
 * Shows one image per page. With auto scroll on it moves to the next page every few seconds,
 * wrapping from the last page to the first, and pauses while the user touches it.
 */
public class TopViewPager extends ViewPager {

    private static final long SCROLL_INTERVAL = 3000;

    /**
     * The handler uses the main looper, so page turns run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> images = new ArrayList<>();
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
    private BannerPageClickListener listener;
    /**
     * Whether auto scroll is turned on. It stays true while paused by a touch or by detach.
     */
    private boolean scrolling;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With 4 pages, page 3 turns to (3+1) % 4 = 0, the first page. With zero or one page
            // nothing moves, but the task still reschedules itself.
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // The chain ends only when removeCallbacks takes the pending post away.
            handler.postDelayed(this, SCROLL_INTERVAL);
        }
    };

    public TopViewPager(Context context) {
        super(context);
    }

    public TopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the images (addresses or file paths) from the first page on.
     *
     * @param offscreenPageLimit pages kept alive on each side of the current one
     * @param autoScroll         whether the pages turn by themselves
     * @param listener           receives taps on a page, may be null
     */
    public void setImages(List<String> images, int offscreenPageLimit, boolean autoScroll,
                          ImageView.ScaleType scaleType, BannerPageClickListener listener) {
        // The pages are read from this list, which holds its own copy of the elements. A null list
        // gives an empty banner.
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
        this.scaleType = scaleType;
        this.listener = listener;
        setOffscreenPageLimit(offscreenPageLimit);
        // A new adapter makes the ViewPager drop its old pages and build the new ones.
        setAdapter(new ImageAdapter());
        if (autoScroll) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

    public void startAutoScroll() {
        // Removing first keeps repeated starts from running two chains, which would turn pages
        // twice per interval.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, SCROLL_INTERVAL);
        scrolling = true;
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scrollTask);
        scrolling = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A finger down cancels the pending turn; lifting or cancelling posts a fresh full
        // interval. Both happen only while auto scroll is on.
        if (action == MotionEvent.ACTION_DOWN && scrolling) {
            handler.removeCallbacks(scrollTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scrolling) {
            // The wait restarts at release: a lift at 10 s brings the next turn at 13 s.
            handler.postDelayed(scrollTask, SCROLL_INTERVAL);
        }
        // The event still reaches the ViewPager, so swipes and page taps work as usual.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // No page turns are posted while off screen. The scrolling flag is kept, so reattaching
        // resumes.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes with a full interval after the view is attached again.
        if (scrolling) {
            startAutoScroll();
        }
    }

    /**
     * Receives the tap on a page.
     */
    public interface BannerPageClickListener {
        void onPageClick(int position, View view);
    }

    /**
     * Each page's ImageView is also its key object, which isViewFromObject relies on.
     */
    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(scaleType);
            // The image loads each time a page is built. Pages outside the offscreen limit are
            // destroyed and rebuilt later.
            ImageLoader.load(container.getContext(), images.get(position), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener is read at tap time, so a tap with no listener is ignored.
                        listener.onPageClick(position, v);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Called for pages that fall outside the offscreen limit, and for old pages when the
            // adapter is replaced.
            container.removeView((View) object);
        }
    }
}
