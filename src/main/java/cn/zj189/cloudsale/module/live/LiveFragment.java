/*
 * Fragment version of the live screen, with three pages (living, study, guide) under a header
 * whose portrait opens the user's live room. initViews creates each page fragment with its
 * presenter, stores it in fragments, and installs an adapter on the child FragmentManager that
 * reads that list. Tab titles come from getPageTitle rather than custom views.
 * LiveFragmentPageListener records currentPage and shows the avatar only on the first page. A
 * LiveFragmentPresenter registered through setPresenter is detached in onDestroy.
 */
package cn.zj189.cloudsale.module.live;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseViewPagerFragment;
import cn.zj189.cloudsale.module.live.liveguide.LiveGuideFragment;
import cn.zj189.cloudsale.module.live.liveguide.LiveGuidePresenterImpl;
import cn.zj189.cloudsale.module.live.liveroom.LiveRoomActivity;
import cn.zj189.cloudsale.module.live.livestudy.LiveStudyFragment;
import cn.zj189.cloudsale.module.live.livestudy.LiveStudyPresenterImpl;
import cn.zj189.cloudsale.module.live.living.LivingFragment;
import cn.zj189.cloudsale.module.live.living.LivingPresenterImpl;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseViewPagerFragment implements LiveFragmentView {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Page fragments in display order; the adapter reads its count and items from this list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    int currentPage;
    private LiveFragmentPresenter presenter;
    private TextView titleView;
    /**
     * Package-visible so LiveFragmentPageListener can change its visibility.
     */
    CircleImageView avatarView;

    public static LiveFragment newInstance() {
        LiveFragment fragment = new LiveFragment();
        return fragment;
    }


    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {

        titleView = findView(R.id.head_title);

        avatarView = findView(R.id.head_portrait);
        ImageLoader.load(context, SKApplication.getInstance().getUserInfo().getPortrait(), avatarView);

        tabLayout = findView(R.id.tab_layout);
        viewPager = findView(R.id.view_pager);


        // 初始化数据
        fragments.clear();

        LivingFragment livingFragment = LivingFragment.newInstance();
        new LivingPresenterImpl(livingFragment);
        fragments.add(livingFragment);

        LiveStudyFragment studyFragment = LiveStudyFragment.newInstance();
        new LiveStudyPresenterImpl(studyFragment);
        fragments.add(studyFragment);

        LiveGuideFragment guideFragment = LiveGuideFragment.newInstance();
        new LiveGuidePresenterImpl(guideFragment);
        fragments.add(guideFragment);

        // 数据适配器
        LiveFragmentPagerAdapter adapter = new LiveFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit of 3 equals the page count, so every page stays alive.
        viewPager.setOffscreenPageLimit(3);
        // The tabs take their text from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        // 滚动监听
        viewPager.addOnPageChangeListener(new LiveFragmentPageListener(this));

        // 监听直播间
        setOnClickListeners(this, R.id.head_portrait);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // presenter is set only through setPresenter, so it may still be null here.
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_portrait:
                LiveRoomActivity.launch(context, SKApplication.getInstance().getUserInfo().getUserid());
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    class LiveFragmentPagerAdapter extends FragmentPagerAdapter {
        public LiveFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position after 1 gets the third title.
            if (position == 0) {
                return "直播";
            } else if (position == 1) {
                return "在线学习";
            } else {
                return "督导";
            }
        }
    }

    @Override
    public void setPresenter(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

}
