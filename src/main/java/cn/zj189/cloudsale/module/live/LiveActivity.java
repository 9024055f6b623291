/*
 * Shows a two-page live screen: a header with a back button and the user's portrait, and a
 * ViewPager linked to a TabLayout that holds the living and study fragments. initViews creates
 * each page fragment and its presenter, adds the fragment to mFragments in page order, and passes
 * that list to the inner pager adapter, which reads it for the count and the items. After
 * setupWithViewPager, each tab gets a custom view whose icon and text come from the LiveTab value
 * at the same index. The order of LiveTab values must therefore match the order of mFragments.
 * Page changes go to LiveActivityPageListener, which writes currentPage and the header title.
 */
package cn.zj189.cloudsale.module.live;

import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.module.live.liveroom.LiveRoomActivity;
import cn.zj189.cloudsale.module.live.livestudy.LiveStudyFragment;
import cn.zj189.cloudsale.module.live.livestudy.LiveStudyPresenterImpl;
import cn.zj189.cloudsale.module.live.living.LivingFragment;
import cn.zj189.cloudsale.module.live.living.LivingPresenterImpl;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LiveActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Page fragments in display order. The adapter reads this list, and instantiateItem replaces
     * an entry with the fragment the pager actually shows.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the selected page. It is package-visible so LiveActivityPageListener can write it.
     */
    int currentPage;
    TextView titleView;

    @Override
    protected void initViews() {
        toolBar.hide();

        titleView = findView(R.id.head_title);

        TextView btnBack = findView(R.id.head_back_txt);
        // The back arrow is drawn as a square whose width and height both equal the
        // tab_text_selected dimension. setBounds is required because setCompoundDrawables, unlike
        // its WithIntrinsicBounds variant, draws the drawable with the bounds it already has.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_back_white);
        int btnWeight = getResources().getDimensionPixelSize(R.dimen.tab_text_selected);
        int btnHeight = getResources().getDimensionPixelSize(R.dimen.tab_text_selected);
        drawable.setBounds(0, 0, btnWeight, btnHeight);
        btnBack.setCompoundDrawables(drawable, null, null, null);
        int padding = getResources().getDimensionPixelSize(R.dimen.live_back_padding);
        btnBack.setPadding(padding, 0, padding, 0);

        CircleImageView imgPortrait = findView(R.id.head_portrait);
        // The portrait URL comes from the application's current user info.
        ImageLoader.load(this, SKApplication.getInstance().getUserInfo().getPortrait(), imgPortrait);


        tabLayout = findView(R.id.tab_layout);
        viewPager = findView(R.id.view_pager);


        // 初始化数据
        LiveTab[] tabs = LiveTab.values();
        // The list is cleared first so a repeated initViews call does not append a second pair of
        // fragments.
        mFragments.clear();

        LivingFragment livingFragment = LivingFragment.newInstance();
        // The presenter instance is not kept here; it is created only for the work its constructor
        // does with the fragment.
        new LivingPresenterImpl(livingFragment);
        mFragments.add(livingFragment);

        LiveStudyFragment studyFragment = LiveStudyFragment.newInstance();
        new LiveStudyPresenterImpl(studyFragment);
        mFragments.add(studyFragment);

        // 数据适配器
        LiveActivityPagerAdapter adapter = new LiveActivityPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The limit equals the tab count (2), so both pages stay alive and switching tabs never
        // destroys a page.
        viewPager.setOffscreenPageLimit(tabs.length);
        // setupWithViewPager rebuilds the tabs from the adapter. The custom views below must be
        // set after this call, or they would be replaced.
        tabLayout.setupWithViewPager(viewPager);

        // 更新子项
        int count = tabLayout.getTabCount();
        // Tab i is paired with LiveTab value i, and the tab count comes from the adapter's
        // fragment count.
        for (int i = 0; i < count; i++) {
            LiveTab tabItem = tabs[i];
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View item = View.inflate(LiveActivity.this, R.layout.item_live_tab, null);

            ImageView ivIcon = findChildView(item, R.id.item_iv_icon);
            ivIcon.setBackgroundResource(tabItem.getResIcon());

            TextView tvTitle = findChildView(item, R.id.item_tv_title);
            tvTitle.setText(tabItem.getResName());
            tab.setCustomView(item);
        }

        // 滚动监听
        viewPager.addOnPageChangeListener(new LiveActivityPageListener(this));

        // 监听返回按钮和直播间
        setOnClickListeners(this, R.id.head_back_txt, R.id.head_portrait);

    }

    @Override
    public void onClick(View v) {
        // Back finishes the activity; the portrait opens LiveRoomActivity with the current user's
        // id.
        switch (v.getId()) {
            case R.id.head_back_txt:
                finish();
                break;
            case R.id.head_portrait:
                LiveRoomActivity.launch(this, SKApplication.getInstance().getUserInfo().getUserid());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    class LiveActivityPagerAdapter extends FragmentPagerAdapter {
        public LiveActivityPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter returns a fragment the FragmentManager already holds for this
            // position, for example after state restoration, and calls getItem only when it has
            // none.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment != mFragments.get(position)) {
                // A fragment restored by the system is shown instead of the one from getItem,
                // so it gets its own presenter.
                if (fragment instanceof LivingFragment) {
                    new LivingPresenterImpl((LivingFragment) fragment);
                } else if (fragment instanceof LiveStudyFragment) {
                    new LiveStudyPresenterImpl((LiveStudyFragment) fragment);
                }
                // The list entry is replaced so that later getItem calls refer to the fragment
                // that is actually shown.
                mFragments.set(position, fragment);
            }
            return fragment;
        }

    }

}
