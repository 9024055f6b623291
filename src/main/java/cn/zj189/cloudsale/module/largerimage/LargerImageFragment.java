/*
 * Shows a swipeable gallery of images, starting at a given index. The image paths arrive as a JSON
 * array in the activity intent. Each page loads its bitmap into a zoomable PhotoView. The
 * toolbar's share and save clicks take the current page's path and hand it to the presenter, and
 * saving reports back through showMessage, which may be called off the UI thread.
 */
package cn.zj189.cloudsale.module.largerimage;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.view.CommonToolBar;

import com.alibaba.fastjson.JSON;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class LargerImageFragment extends BaseFragment implements LargerImageView, CommonToolBar.MenuClickListener, CommonToolBar.Menu2ClickListener {

    private List<String> pathList;
    private ViewPager viewPager;
    private LargerImagePresenter presenter;
    /**
     * Holds the same entries as pathList; share reads pathList and save reads imageUrls, both at
     * the current page index.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    public static LargerImageFragment newInstance() {
        return new LargerImageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_larger_image;
    }

    @Override
    protected void initData() {
        String paths = getStringExtra("KEY_LARGER_IMAGE_PATHS");
        int index = getActivityIntent().getIntExtra("KEY_LARGER_IMAGE_INDEX", 0);
        // A missing or empty paths extra, or a JSON array with no entries, closes the activity
        // before any view is set up.
        if (TextUtils.isEmpty(paths)) {
            finishActivity();
            return;
        }
        pathList = JSON.parseArray(paths, String.class);
        if (pathList == null || pathList.isEmpty()) {
            finishActivity();
            return;
        }
        imageUrls.addAll(pathList);
        viewPager = findView(R.id.view_pager);
        viewPager.setAdapter(new ImagePagerAdapter());
        // ViewPager clamps the index, so an index of 7 with three paths opens the last page.
        viewPager.setCurrentItem(index);
    }

    @Override
    public void showMessage(String message) {
        // Saving reports from a worker thread, so the toast is posted to the UI thread.
        activity.runOnUiThread(new ShowToastRunnable(this, message));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default: {
                break;
            }
        }
    }

    @Override
    public void onMenuClick(View v) {
        presenter.shareImage(pathList.get(viewPager.getCurrentItem()));
    }

    @Override
    public void onClick2(View v) {
        presenter.saveImage(imageUrls.get(viewPager.getCurrentItem()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void setPresenter(LargerImagePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Pages come straight from imageUrls; the inflated view returned by instantiateItem is the
     * page key that isViewFromObject matches by identity and destroyItem removes.
     */
    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_larger_image, container, false);
            PhotoView photoView = view.findViewById(R.id.image_view);
            photoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Lets the user zoom up to 15 times the fitted size.
            photoView.setMaximumScale(15.0f);
            // The bitmap arrives asynchronously into this page's PhotoView through
            // PhotoTargetLoader.
            ImageLoader.getBitmap(activity, imageUrls.get(position), new PhotoTargetLoader(this, photoView));
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
