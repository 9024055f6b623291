/*
 * Shows a four-image introduction pager with a "1 of N" indicator and a confirm button.
 * Confirming, either by the button or by a left swipe on the last page, goes through the
 * presenter, which calls back openLogin. The helper adapter and listeners read and write its
 * package-level fields directly: the adapter uses pages and pageCount, the swipe listener uses
 * viewPager, touchStartX and presenter, and the page listener uses pageIndicator.
 */
package cn.zj189.cloudsale.module.newVersion;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.module.login.LoginActivity;
import cn.zj189.cloudsale.util.CommonsUtils;

import java.util.ArrayList;
import java.util.List;

public class NewVersionFragment extends BaseFragment
        implements NewVersionView {

    /**
     * This must be set through setPresenter before any click, swipe or pause reaches this
     * fragment, since those paths call it directly.
     */
    NewVersionPresenter presenter;
    List<ImageView> pages = new ArrayList<>();
    int pageCount;
    ViewPager viewPager;
    TextView pageIndicator;
    float touchStartX;

    public static NewVersionFragment newInstance() {
        return new NewVersionFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_version;
    }

    @Override
    protected void initViews() {
        setOnClickListeners(this,
                R.id.btnActivityNewVersionConfirm
        );
        int[] bannerImgRes = {
                R.mipmap.v1_1,
                R.mipmap.v1_2,
                R.mipmap.v1_3,
                R.mipmap.v1_4
        };
        // pageCount drives the adapter's getCount, the indicator text and the last-page check, so
        // it must equal the number of ImageViews added below.
        pageCount = bannerImgRes.length;
        for (int i = 0; i < pageCount; i++) {
            ImageView img = new ImageView(context);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setImageResource(bannerImgRes[i]);
            pages.add(img);
        }
        pageIndicator = findView(R.id.tvPageIndicator);
        pageIndicator.setText(1 + " of " + pageCount);
        viewPager = findView(R.id.vpNewVersionPages);
        // Setting the offscreen limit to the page count keeps every page alive once it is created.
        viewPager.setOffscreenPageLimit(pageCount);
        viewPager.setAdapter(new BannerPagerAdapter(this));
        viewPager.setOnTouchListener(new LastPageSwipeListener(this));
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public void openLogin() {
        CommonsUtils.to(NewVersionFragment.this, LoginActivity.class);
        finishActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnActivityNewVersionConfirm:
                presenter.onVersionConfirmed();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void setPresenter(NewVersionPresenter presenter) {
        this.presenter = presenter;
    }
}
