/*
 * Shows a tabbed pager of five promotion screens and keeps badge markers on three of its tabs
 * current. setupTabs builds the tabs from ExtensionTab, and TabPagerAdapter creates each page's
 * fragment together with its presenter. A local broadcast makes RefreshReceiver read push counts
 * from MainActivity and show or hide those badges. The share button opens a guide page in a
 * dialog. initData calls setupTabs before it registers the receiver, so tabLayout exists whenever
 * a broadcast arrives; onDestroy unregisters the same receiver instance.
 */
package cn.zj189.cloudsale.module.extension;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.BaseViewPagerFragment;
import cn.zj189.cloudsale.module.award.AwardFragment;
import cn.zj189.cloudsale.module.award.AwardPresenterImpl;
import cn.zj189.cloudsale.module.creditbuy.CreditBuyFragment;
import cn.zj189.cloudsale.module.creditbuy.CreditBuyPresenterImpl;
import cn.zj189.cloudsale.module.eventinvitation.EventInvitationFragment;
import cn.zj189.cloudsale.module.eventinvitation.EventInvitationPresenterImpl;
import cn.zj189.cloudsale.module.groupbuy.GroupBuyFragment;
import cn.zj189.cloudsale.module.groupbuy.GroupBuyPresenterImpl;
import cn.zj189.cloudsale.module.main.MainActivity;
import cn.zj189.cloudsale.module.main.PushKey;
import cn.zj189.cloudsale.module.seckill.SecKillFragment;
import cn.zj189.cloudsale.module.seckill.SeckillPresenterImpl;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class ExtensionFragment extends BaseViewPagerFragment implements ExtensionView {

    ViewPager viewPager;

    private ExtensionTab[] tabs;
    private TabLayout tabLayout;
    private ExtensionPresenter presenter;
    /**
     * Holds the fragments this adapter has created, in creation order; the adapter constructor
     * empties it so a new adapter starts from an empty list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private void showShareGuide() {
        WebView webView = new WebView(context);
        webView.loadUrl("file:///android_asset/html/share_guide_page.html");
        new MaterialDialog.Builder(context)
                .title("体验营销")
                .customView(webView, true)
                .positiveText(R.string.confirm)
                .show();
    }

    /**
     * Builds one page per ExtensionTab constant. Each page's fragment and its presenter are
     * created together in getItem.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments.clear();
        }

        @Override
        public int getCount() {
            // One page per enum constant, so adding a constant adds a page without changing this
            // adapter.
            return tabs.length;
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            // Position maps straight to a tab because the constants are declared with indexes 0 to
            // 4 in order. For example, position 3 gives AWARD, and an unknown position falls back
            // to SECKILL.
            switch (ExtensionTab.parse(position)) {
                case SECKILL:
                    fragment = SecKillFragment.newInstance(false);
                    // The presenter is not kept here; it only receives the fragment through its
                    // constructor, so any link between the two starts there.
                    new SeckillPresenterImpl((SecKillFragment) fragment);
                    break;

                case GROUP:
                    fragment = GroupBuyFragment.newInstance(false);
                    new GroupBuyPresenterImpl((GroupBuyFragment) fragment);
                    break;

                case EVENTS:
                    fragment = EventInvitationFragment.newInstance(false);
                    new EventInvitationPresenterImpl((EventInvitationFragment) fragment);
                    break;

                case CREDIT:
                    fragment = CreditBuyFragment.newInstance();
                    new CreditBuyPresenterImpl((CreditBuyFragment) fragment);
                    break;

                case AWARD:
                    fragment = AwardFragment.newInstance(false);
                    new AwardPresenterImpl((AwardFragment) fragment);
                    break;
            }
            // FragmentPagerAdapter calls getItem only for a page that its FragmentManager does not
            // already hold, so each call adds a newly created fragment.
            fragments.add(fragment);
            return fragment;
        }
    }

    @Override
    protected void initData() {
        setupTabs();
        // Set here rather than at the field so it exists before registration; onDestroy uses the
        // same reference to unregister.
        broadcastManager = LocalBroadcastManager.getInstance(context);
        try {
            IntentFilter filter = new IntentFilter();
            // Must match the action checked in RefreshReceiver.onReceive, or broadcasts are
            // received and then ignored.
            filter.addAction("BROADCAST_REFRESH_MESSAGE");
            // A failure is logged instead of thrown, so the share button listener below is still
            // set.
            registerLocalReceiver(broadcastManager, refreshReceiver, filter);
        } catch (Exception ex) {
            LogUtils.e("Exception:%s", ex);
        }
        setOnClickListeners(this, R.id.share);
    }

    @Override
    protected void loadData() {
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_extension;
    }

    public void setupTabs() {
        tabLayout = findView(R.id.tabLayout);
        viewPager = findView(R.id.viewPager);

        tabs = ExtensionTab.values();

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        // With five tabs and a limit of 5, every page stays within the limit from any position, so
        // none is destroyed when the user switches tabs.
        viewPager.setOffscreenPageLimit(tabs.length);
        // setupWithViewPager makes one tab per adapter page. The loop below then replaces each
        // tab's default look with a custom icon and label view.
        tabLayout.setupWithViewPager(viewPager);
        int len = tabLayout.getTabCount();
        for (int i = 0; i < len; i++) {
            ExtensionTab tab = tabs[i];
            TabLayout.Tab tabIdx = tabLayout.getTabAt(i);

            // The indicator layout also holds the tv_notify_count badge that RefreshReceiver shows
            // and hides later.
            View customView = View.inflate(getActivity(), R.layout.state_item_indicator, null);

            ImageView img = findChildView(customView, R.id.img);
            img.setImageResource(tab.getResIconDrawable());
            TextView text = findChildView(customView, R.id.text);
            text.setText(tab.getResName());

            tabIdx.setCustomView(customView);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share:
                showShareGuide();
                break;
        }
    }

    private LocalBroadcastManager broadcastManager;
    /**
     * One instance is created with the fragment, so initData registers the same object that
     * onDestroy unregisters.
     */
    private RefreshReceiver refreshReceiver = new RefreshReceiver();

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Failures are only logged so that presenter.destroy below still runs.
            unregisterLocalReceiver(broadcastManager, refreshReceiver);
        } catch (Exception ex) {
            LogUtils.e("Exception:%s", ex);
        }

        if (presenter != null) {
            presenter.destroy();
        }
    }

    class RefreshReceiver extends BroadcastReceiver {

        /**
         * A positive count shows the badge view inside the tab's custom view, and zero or a
         * negative count hides it. For example, a GROUP count of 3 shows the badge on tab 1. This
         * relies on the custom views that setupTabs installed.
         */
        private void updateTabBadge(int count, int idx) {
            TabLayout.Tab tab = tabLayout.getTabAt(idx);
            View iconView = tab.getCustomView();
            if (count > 0) {
                UIHelper.show(iconView, R.id.tv_notify_count);
            } else {
                UIHelper.hide(iconView, R.id.tv_notify_count);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            // Each refresh reads the counts again instead of keeping a running total. Only the
            // GROUP, EVENTS and SECKILL tabs have badges updated; AWARD and CREDIT are left as
            // they are.
            if ("BROADCAST_REFRESH_MESSAGE".equals(action)) {

                int count = MainActivity.getPushCount(PushKey.GroupBuy);
                updateTabBadge(count, ExtensionTab.GROUP.getIdx());

                count = MainActivity.getPushCount(PushKey.Event);
                updateTabBadge(count, ExtensionTab.EVENTS.getIdx());

                count = MainActivity.getPushCount(PushKey.Seckill);
                updateTabBadge(count, ExtensionTab.SECKILL.getIdx());

            }
        }
    }
}
