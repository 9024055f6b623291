/*
 * Hosts the main tabbed screen after login. initData first checks that a user model exists, then
 * builds five fragments with their presenters and attaches them to the pager and tab layout. It
 * also starts push, requests permissions, tags crash reports, caches login media and checks bank
 * card binding. Static counters and id sets collect push data from any caller; a local
 * BROADCAST_REFRESH_MESSAGE makes RefreshReceiver recompute the tab badges from those counters.
 * TabSelectedListener swaps the toolbar through showMenuDialog, showShopDialog or
 * showCustomerService, and helper listeners call back into shareMall and openSearch.
 */
package cn.zj189.cloudsale.module.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.model.BankcardModel;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.module.coupon.CouponFragment;
import cn.zj189.cloudsale.module.coupon.CouponPresenterImpl;
import cn.zj189.cloudsale.module.home.HomeFragment;
import cn.zj189.cloudsale.module.home.HomePresenter2;
import cn.zj189.cloudsale.module.live.LiveFragment;
import cn.zj189.cloudsale.module.live.LiveFragmentPresenterImpl;
import cn.zj189.cloudsale.module.mall.MallFragment;
import cn.zj189.cloudsale.module.mall.MallPresenterImpl;
import cn.zj189.cloudsale.module.push.PushIntentService;
import cn.zj189.cloudsale.module.push.PushService;
import cn.zj189.cloudsale.module.search.SearchActivity;
import cn.zj189.cloudsale.module.toolbox.ToolBoxFragment;
import cn.zj189.cloudsale.module.toolbox.ToolBoxPresenter2;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.HealthCodeUtils;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.MediaUtils;
import cn.zj189.cloudsale.util.RuntimeEnvironmentUtils;
import cn.zj189.cloudsale.util.SPUtils;
import cn.zj189.cloudsale.util.TaskManager;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.util.report.ReporterUtils;
import cn.zj189.cloudsale.view.MyViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.igexin.sdk.PushManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MainActivity extends BaseActivity {

    MyViewPager viewPager;
    private LocalBroadcastManager broadcastManager;
    TabLayout tabLayout;
    /**
     * Filled from MainTab.values() in initTabs; its length sets both the adapter's page count and
     * the pager's offscreen limit.
     */
    private MainTab[] tabs;
    /**
     * Holds the tab fragments in MainTab order. It is cleared before refilling, so a repeated
     * initTabs call replaces the fragments rather than appending duplicates.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Both names are read once in initData. Toolbar titles use companyEngName when it is non-empty
     * and fall back to companyName otherwise.
     */
    private String companyEngName;
    private String companyName;

    private RefreshReceiver refreshReceiver = new RefreshReceiver();
    /**
     * Push counts keyed by PushKey.ordinal(). The map is static, so it lasts for the whole process
     * and every instance shares it; a key never set reads as 0.
     */
    private static final SparseIntArray pushCounts = new SparseIntArray();
    /**
     * Static id sets filled by the add methods; adding the same id twice keeps one entry. The
     * getters return these same live sets.
     */
    private static final HashSet<Long> customerIds = new HashSet<>();
    private static final HashSet<Long> orderIds = new HashSet<>();
    private static final HashSet<Long> groupBuyIds = new HashSet<>();
    private static final HashSet<Long> eventIds = new HashSet<>();
    private static final HashSet<Long> missionIds = new HashSet<>();

    /**
     * Called from HealthCodeCallback. It resets the shared reporter and tags it with the share
     * action and the user's ids. It then opens the share dialog, titled with the company's English
     * name plus a fixed suffix and linking the mall URL and the company logo.
     */
    final void shareMall() {
        UserModel.UserBean user = SKApplication.getUserModel().getUser();

        ReporterUtils.instance.clearAll()
                .setAction(ReporterUtils.Actions.ShareProductList)
                .setUserId(user.getUserid())
                .setCompanyId(user.getCompanyId());

        UIHelper.shareDialog(this,
                R.array.share_arrays,
                user.getCompanyEngName() + "商城",
                user.getCompanyDescr(),
                HtmlUrlUtils.getURL_SK_Mall(),
                user.getCompanyLogoPath(),
                new ShareListener(this));
    }

    /**
     * Builds the toolbar for the toolbox tab. The menu text is the click_to_settings string drawn
     * with the iconfonts typeface, and a tap goes to SettingMenuListener.
     */
    final void showMenuDialog() {
        toolBar.reset()
                .setTitle(TextUtils.isEmpty(companyEngName) ? companyName : companyEngName)
                .setMenuTextWithFont(UIHelper.getString(R.string.click_to_settings), "fonts/iconfonts.ttf")
                .setMenuClickListener(new SettingMenuListener(this))
                .build();
    }

    /**
     * Any exception here is only logged, so a media problem never stops initData.
     */
    private void cacheLoginMedia() {
        try {
            UserModel.UserBean user = SKApplication.getUserModel().getUser();
            String videoLink = user.getAppLoginVideo();
            if (!TextUtils.isEmpty(videoLink)) {
                MediaUtils.downloadVideo(videoLink);
            }

            String backgroundLink = user.getAppLoginBg();
            if (!TextUtils.isEmpty(backgroundLink)) {
                MediaUtils.downloadImage(this, backgroundLink);
                // The stored path is MediaUtils.getImagePath(). When the user has no background,
                // the key is removed so an older path is not left behind.
                SPUtils.save("LAST_LOGIN_BACKGROUND", MediaUtils.getImagePath());
            } else {
                SPUtils.remove("LAST_LOGIN_BACKGROUND");
            }
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    private void setCrashReportUser() {
        try {
            // The crash report id is the phone number followed by the test-environment flag, e.g.
            // "<phone> ~ T? true" when isIsTest returns true.
            CrashReport.setUserId(this, SKApplication.getUserModel().getUser().getPhone() + " ~ T? " + RuntimeEnvironmentUtils.isIsTest());
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * Looks for a card of type 2. If none is found, including when the list is null or empty, a
     * tip dialog asks the user to bind a payout account.
     */
    private void checkBankCardBinding() {
        boolean isBind = false;

        List<BankcardModel> bankCards = SKApplication.getUserModel().getUser().getBankCard();
        if (bankCards != null && !bankCards.isEmpty()) {
            // Example: for the cards [null, type 1, type 2], the null is skipped, type 1 is passed
            // over, and type 2 sets isBind and ends the loop.
            for (int idx = 0; idx < bankCards.size(); idx++) {
                BankcardModel bankCardModel = bankCards.get(idx);
                if (bankCardModel == null) {
                    continue;
                }

                if (bankCardModel.getType() == 2) {
                    isBind = true;
                    break;
                }
            }
        }

        if (!isBind) {
            new MaterialDialog.Builder(this)
                    .title(R.string.tips)
                    .content("为确保及时核发佣金，请至“我的收入”-“我的支付宝”进行绑定。")
                    .positiveText(R.string.ok)
                    .show();
        }
    }

    public static HashSet<Long> getGroupBuyIds() {
        return groupBuyIds;
    }

    public static HashSet<Long> getOrderIds() {
        return orderIds;
    }

    public static HashSet<Long> getCustomerIds() {
        return customerIds;
    }

    public static HashSet<Long> getEventIds() {
        return eventIds;
    }

    /**
     * Request code 0 ties this camera request to onRequestPermissionsResult, which calls back here
     * once the permission is granted. The second call finds the permission and opens the scanner.
     */
    private void openQrScanner() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    0);
        } else {
            CommonsUtils.toQrcodeScanner(this);
        }
    }

    private void checkAgreement() {
        UIHelper.checkUserAgreementStatus(new UserAgreementListener(this));
    }

    /**
     * Both calls take the application context; onDestroy stops the push service again.
     */
    private void initPush() {
        PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), PushIntentService.class);
    }

    final void openSearch() {
        SearchActivity.launch(this);
    }

    /**
     * The presenters are created alongside each fragment and are not stored in this class. The
     * fragments must stay in MainTab order, because the pager position, the tab views and
     * TabSelectedListener all index by that order.
     */
    private void initTabs() {
        this.tabs = MainTab.values();

        mFragments.clear();

        HomeFragment homeFragment = HomeFragment.newInstance();
        new HomePresenter2(homeFragment);
        mFragments.add(homeFragment);

        ToolBoxFragment toolBoxFragment = ToolBoxFragment.newInstance();
        new ToolBoxPresenter2(toolBoxFragment);
        mFragments.add(toolBoxFragment);

        MallFragment mallFragment = MallFragment.newInstance();
        new MallPresenterImpl(mallFragment);
        mFragments.add(mallFragment);

        CouponFragment couponFragment = CouponFragment.newInstance();
        new CouponPresenterImpl(couponFragment);
        mFragments.add(couponFragment);

        LiveFragment liveFragment = LiveFragment.newInstance();
        new LiveFragmentPresenterImpl(liveFragment);
        mFragments.add(liveFragment);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // A limit of tabs.length (5) keeps every tab's fragment alive while the user switches
        // pages.
        viewPager.setOffscreenPageLimit(tabs.length);
        // setupWithViewPager creates one tab per adapter page. That is why the loop below runs
        // getTabCount() times and reads tabs[i] at the same index, and why the custom views have
        // to be set after this call.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        for (int i = 0, len = tabLayout.getTabCount(); i < len; i++) {
            MainTab tab = tabs[i];
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);

            View layout = View.inflate(this, R.layout.item_main_tab, null);
            ImageView imgTab = findChildView(layout, R.id.imgIcon);
            // getResIcon holds a name, and UIHelper.getDrawable turns it into the resource id used
            // for the background.
            imgTab.setBackgroundResource(UIHelper.getDrawable(this, tab.getResIcon()));

            TextView tvTitle = findChildView(layout, R.id.tvTitle);
            tvTitle.setText(tab.getResName());

            // This custom view holds the badge that RefreshReceiver.updateTabBadge later shows or
            // hides.
            tabAt.setCustomView(layout);
        }

        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
    }

    /**
     * Reads the current count, which is 0 for a key never set, and stores one more. For example,
     * the first Order push stores 1 and the second stores 2. The badges only change when
     * BROADCAST_REFRESH_MESSAGE is received.
     */
    public static void increasePushCount(PushKey key) {
        Integer value = getPushCount(key) + 1;

        pushCounts.put(key.ordinal(), value);
    }

    public static void addMissionId(long id) {
        missionIds.add(id);
    }

    /**
     * Stores 0 rather than removing the key; reads return 0 either way.
     */
    public static void resetPushCount(PushKey key) {
        pushCounts.put(key.ordinal(), 0);
    }

    public static void addGroupBuyId(long id) {
        groupBuyIds.add(id);
    }

    public static int getPushCount(PushKey key) {
        return pushCounts.get(key.ordinal());
    }

    public static void addOrderId(long id) {
        orderIds.add(id);
    }

    public static void addCustomerId(long id) {
        customerIds.add(id);
    }

    public static void addEventId(long id) {
        eventIds.add(id);
    }

    public static HashSet<Long> getMissionIds() {
        return missionIds;
    }

    public static SparseIntArray getPushCounts() {
        return pushCounts;
    }

    @Override
    protected void initData() {
        // Most of the setup below reads the user, so without one the activity finishes at once.
        // broadcastManager then stays null, which onDestroy's try block absorbs.
        if (SKApplication.getUserModel() == null || SKApplication.getUserModel().getUser() == null) {
            this.finish();
            return;
        }

        companyEngName = SKApplication.getUserModel().getUser().getCompanyEngName();
        companyName = SKApplication.getUserModel().getUser().getCompanyName();

        // The views are looked up before initTabs, which uses both of them.
        viewPager = findView(R.id.viewPager);
        tabLayout = findView(R.id.tabLayout);

        checkAgreement();

        HealthCodeUtils.query();
        initTabs();
        // This also sets broadcastManager, which onDestroy needs in order to unregister.
        registerRefreshReceiver();
        initPush();
        requestPermissions();
        setCrashReportUser();
        cacheLoginMedia();

        // Runs last, so the bank card tip dialog opens after the rest of the setup.
        checkBankCardBinding();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    final void showCustomerService() {
        toolBar.reset()
                .setTitle(R.string.coupon)
                .build();
    }

    /**
     * Builds the mall tab toolbar. The title is the company name plus a fixed suffix, the menu
     * icon runs HealthCheckMenuListener, and the navigation text opens search through
     * ToolBarActionListener.
     */
    final void showShopDialog() {
        toolBar.reset()
                .setTitle((TextUtils.isEmpty(companyEngName)
                        ? companyName : companyEngName) + "商城")
                .setTitleIcon(R.drawable.qr_shop_name)
                .setMenuIcon(R.drawable.shop_home)
                .setMenuClickListener(new HealthCheckMenuListener(this))
                .setNavigationText("搜索")
                .setNavigationClickListener(new ToolBarActionListener(this))
                .build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Wrapped in a try because broadcastManager is null when initData returned early.
        try {
            broadcastManager.unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }

        PushManager.getInstance().stopService(getApplicationContext());
        SKApplication.release();
    }

    /**
     * Back never finishes this activity. From the first tab the task moves to the background, and
     * from any other tab the pager jumps to tab 0 without animation. If the pager throws, it falls
     * back to moving to the background. Returning true consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (viewPager.getCurrentItem() == 0) {
                    this.moveTaskToBack(true);
                } else {
                    viewPager.setCurrentItem(0, false);
                }
            } catch (Exception e) {
                this.moveTaskToBack(true);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Requests all six permissions at once when any one of them is missing, using request code 1.
     * onRequestPermissionsResult acts only on code 0, so nothing happens there with this result.
     */
    private void requestPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_PHONE_STATE},
                    1
            );
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the camera request from openQrScanner is handled here. The first result decides,
        // because that request asked for a single permission.
        if (requestCode == 0) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openQrScanner();
            } else {
                UIHelper.showToast("您已取消授权拍照功能");
            }
        }
    }

    /**
     * Registers for two local actions, but RefreshReceiver acts only on BROADCAST_REFRESH_MESSAGE.
     */
    private void registerRefreshReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("BROADCAST_PORTRAIT_UPDATE");
            intentFilter.addAction("BROADCAST_REFRESH_MESSAGE");
            broadcastManager.registerReceiver(refreshReceiver, intentFilter);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * When the system restores this activity from saved state, the app's launch intent is started
     * in a new, cleared task and every activity TaskManager tracks is closed, so the app starts
     * again from its launch activity.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Context context = getBaseContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        TaskManager.getInstance().closeAll();
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    class RefreshReceiver extends BroadcastReceiver {
        /**
         * pos is the tab index in MainTab order. A count above 0 shows the badge inside that tab's
         * custom view; 0 or less hides it.
         */
        private void updateTabBadge(int count, int pos) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(pos);

            View layout = tabAt.getCustomView();
            if (count > 0) {
                UIHelper.show(layout, R.id.badge);
            } else {
                UIHelper.hide(layout, R.id.badge);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent != null
                        && "BROADCAST_REFRESH_MESSAGE"
                        .equals(intent.getAction())) {

                    // The home badge counts Order plus CustomerService. The toolbox badge adds RC,
                    // Mission and PartnerOrder on top of that, so a home item also marks the
                    // toolbox tab. For example, Order 2, CustomerService 0 and RC 1 give home 2
                    // and toolbox 3.
                    int home = pushCounts.get(PushKey.Order.ordinal())
                            + pushCounts.get(PushKey.CustomerService.ordinal());
                    updateTabBadge(home, 0);

                    int toolbox = home
                            + pushCounts.get(PushKey.RC.ordinal())
                            + pushCounts.get(PushKey.Mission.ordinal())
                            + pushCounts.get(PushKey.PartnerOrder.ordinal());
                    updateTabBadge(toolbox, 1);

                    // The mall badge counts GroupBuy, Seckill and Event. The coupon tab and the
                    // fifth tab never get a badge.
                    int mall = pushCounts.get(PushKey.GroupBuy.ordinal())
                            + pushCounts.get(PushKey.Seckill.ordinal())
                            + pushCounts.get(PushKey.Event.ordinal());
                    updateTabBadge(mall, 2);
                }
            } catch (Exception e) {
                // Any exception while updating the badges is only logged, so a broadcast cannot
                // crash the activity.
                LogUtils.e("Exception:%s", e);
            }
        }
    }

    /**
     * Serves pages straight from mFragments. getCount uses tabs.length, which matches the five
     * fragments added in initTabs.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }
}
