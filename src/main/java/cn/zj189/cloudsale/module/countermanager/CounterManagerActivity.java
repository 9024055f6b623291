/*
 * Shows one tab per counter in a ViewPager, with each tab backed by a CounterManagerPageFragment
 * from the pages list. The presenter created in initViews fills that same list through
 * getPageFragments and calls refreshTabs to rebuild the tabs. A local broadcast for product add or
 * remove refreshes the visible page. Permission and activity results are forwarded to the page in
 * front. The toolbar menu starts a health-code check, and showPartners opens the partner picker
 * for sharing the current counter.
 */
package cn.zj189.cloudsale.module.countermanager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.model.CounterModel;
import cn.zj189.cloudsale.model.PartnerModel;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.HealthCodeUtils;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.UserUtils;
import cn.zj189.cloudsale.util.report.ReporterUtils;
import cn.zj189.cloudsale.view.CommonToolBar;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 柜台管理
 */
public class CounterManagerActivity extends BaseActivity implements CounterManagerView, CommonToolBar.MenuClickListener {

    /**
     * Assigned directly in initViews because this class's setPresenter ignores its argument;
     * released in onDestroy.
     */
    private CounterPagePresenter presenter;

    ViewPager viewPager;

    private TabLayout tabLayout;
    private LocalBroadcastManager broadcastManager;
    // 通知类
    private RefreshReceiver refreshReceiver = new RefreshReceiver();
    private MaterialDialog loadingDialog;
    private FragmentPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_counter_manager_list;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.activity_counter_list_title).setMenuIcon(R.drawable.ic_count_manage_health_code).setMenuClickListener(this).build();
        // Registered before the first load, so add or remove broadcasts refresh whichever page is
        // showing.
        registerRefreshReceiver();
        presenter = new CounterManagerPresenterImpl(this);
        tabLayout = findView(R.id.tabLayout);
        viewPager = findView(R.id.viewPager);
        pagerAdapter = new CounterManagerPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The load runs in the background; pages stays empty until the presenter's refreshPages
        // fills it and calls refreshTabs.
        presenter.loadCounters();
    }

    private class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the page at the pager's current index is refreshed.
            pages.get(viewPager.getCurrentItem()).onRefresh();
        }
    }

    private void registerRefreshReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("BROADCAST_PRODUCT_ADD_REMOVE");
            broadcastManager.registerReceiver(refreshReceiver, intentFilter);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * Shared with the presenter through getPageFragments. refreshPages clears and refills this
     * same list in place, so the field must keep holding this one list object.
     */
    List<CounterManagerPageFragment> pages = new ArrayList<>();

    public Fragment getCurrentPage() {
        return pages.get(viewPager.getCurrentItem());
    }

    @Override
    public List<CounterManagerPageFragment> getPageFragments() {
        return pages;
    }

    @Override
    public void showPartners(boolean forPoster, List<PartnerModel.ResultBean> sourceData, List<String> partners) {
        UserModel.UserBean user = UserUtils.getUser().getUser();
        final CounterModel.FavoritesBean favorites = pages.get(viewPager.getCurrentItem()).getFavorites();
        // clearAll resets the shared reporter before the share action, user, company and counter
        // id of the visible page are set.
        ReporterUtils.instance
                .clearAll()
                .setAction(ReporterUtils.Actions.ShareCounter)
                .setUserId(user.getUserid())
                .setCompanyId(user.getCompanyId())
                .setCounterId(favorites.getFavId());
        // QR-code sharing lets several partners be chosen and confirmed. Only this branch sets the
        // PartnerQrCode share mode. autoDismiss(false) keeps the dialog open when confirm is
        // pressed.
        if (!forPoster) {
            ReporterUtils.instance.setShareMode(ReporterUtils.ShareMode.PartnerQrCode);
            new MaterialDialog.Builder(this)
                    .title("选择兼职销售员")
                    .items(partners)
                    .itemsCallbackMultiChoice(null, new PartnerSelectCallback(this, favorites, sourceData))
                    .positiveText(R.string.dialog_default_confirm)
                    .autoDismiss(false)
                    .show();
        } else {
            // Poster sharing picks a single partner; -1 means no item starts selected.
            new MaterialDialog.Builder(this)
                    .title("选择兼职销售员")
                    .items(partners)
                    .itemsCallbackSingleChoice(-1, new PartnerPosterCallback(this, sourceData, favorites))
                    .show();
        }
    }

    @Override
    public void showPageIndex(int pageIndex) {

    }

    @Override
    public void refreshTabs() {
        // The adapter is notified first, so setupWithViewPager builds tabs from the new page
        // count. Setting the offscreen limit to that count keeps every page alive while swiping.
        pagerAdapter.notifyDataSetChanged();
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setupWithViewPager(viewPager);

        // Custom views are set after setupWithViewPager because it recreates the tabs. With three
        // counters the tabs read 1, 2 and 3, each followed by the fixed label text.
        final int tabCount = tabLayout.getTabCount();
        for (int index = 0; index < tabCount; index++) {
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            View tabView = View.inflate(this, R.layout.activity_counter_list_tab, null);
            TextView pageIndex = findChildView(tabView, R.id.tab_index);
            pageIndex.setText((index + 1) + "号\n柜台");
            tab.setCustomView(tabView);
        }
    }

    @Override
    public void setPresenter(CounterPagePresenter presenter) {

    }

    @Override
    protected void onDestroy() {
        // Releases the presenter, then unregisters the receiver; an unregister failure is only
        // logged, so destruction still completes.
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }

        try {
            broadcastManager.unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded to the page at the pager's current index.
        getCurrentPage().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public Activity getActivity() {
        // Supplies the host that the presenter's camera, album and crop calls need.
        return CounterManagerActivity.this;
    }

    @Override
    public void showLoading() {
        // Created on first use and reused afterwards, so repeated calls show the same dialog.
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        new MaterialDialog.Builder(this)
                .title(R.string.dialog_default_title)
                .content(message)
                .positiveText(R.string.dialog_default_confirm).show();
    }

    @Override
    public void onMenuClick(View v) {
        // The menu opens no dialog itself; sharing is handed to HealthCodeUtils.check with a
        // ShareCounterNext bound to this activity.
        HealthCodeUtils.check(new ShareCounterNext(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only once pages exist and a tab is selected, since getSelectedTabPosition returns
        // -1 when nothing is selected. After setupWithViewPager the selected tab matches the pager
        // index.
        if (pages.size() > 0
                && tabLayout.getSelectedTabPosition() >= 0) {
            pages.get(tabLayout.getSelectedTabPosition()).onActivityResult(requestCode, resultCode, data);
        }
    }
}
