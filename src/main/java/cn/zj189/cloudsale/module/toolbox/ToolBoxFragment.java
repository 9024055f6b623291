/*
 * Toolbox screen: a swipe-to-refresh page with a stats grid, the user's avatar, quick links and
 * two pagers of manager modules, driven by a ToolBoxPresenter given through setPresenter.
 * initViews builds everything once, and the manager pagers are filled only if the presenter is
 * already present, so setPresenter has to run before view initialization. Data comes back through
 * showStats, showLoading and hideLoading, and a swipe calls presenter.refresh through refreshData.
 * A local broadcast receiver updates MainActivity push counters on order and message events, then
 * redraws every main manager page so the badges show the new counts; onDestroy unregisters it and
 * releases the presenter.
 */
package cn.zj189.cloudsale.module.toolbox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseViewPagerFragment;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.DataSetModel;
import cn.zj189.cloudsale.model.ManagerBean;
import cn.zj189.cloudsale.module.main.MainActivity;
import cn.zj189.cloudsale.module.main.PushKey;
import cn.zj189.cloudsale.module.profilemodify.ProfileModifyActivity;
import cn.zj189.cloudsale.module.salestalent.SalesTalentActivity;
import cn.zj189.cloudsale.module.statistics.StatisticsActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具箱界面
 */

public class ToolBoxFragment extends BaseViewPagerFragment implements
        ToolBoxView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Main manager pages of up to eight modules each, shared with ManagerPagerAdapter and the
     * broadcast receiver; null until initManagerPages finds a presenter with at least one main
     * manager.
     */
    List<RecyclerView> pageViews;

    private ToolBoxPresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    private ImageView avatarView;
    private DataSetAdapter statsAdapter;
    /**
     * Created along with the fragment, so onDestroy unregisters the same instance that initViews
     * registered.
     */
    private ActionReceiver receiver = new ActionReceiver();
    private LocalBroadcastManager broadcastManager;

    public static ToolBoxFragment newInstance() {
        return new ToolBoxFragment();
    }

    /**
     * Reached from onRefresh on a swipe; does nothing until setPresenter has run.
     */
    @Override
    protected void refreshData() {
        if (presenter != null)
            presenter.refresh();
    }

    /**
     * 打开资料修改
     */
    public void openProfileEdit() {
        Intent intent = new Intent(context, ProfileModifyActivity.class);
        intent.putExtra("isEdit", true);
        startActivity(intent);
    }

    /**
     * 打开销售人才
     */
    public void openSalesTalent() {
        CommonsUtils.to(this, SalesTalentActivity.class);
    }

    @Override
    public void showStats(List<DataSetModel.ResultBean> statsList) {
        // Replaces the placeholder cells with the presenter's results; the size of the list
        // decides how many cells the three-column grid shows.
        statsAdapter.setData((statsList));
    }

    @Override
    protected void initViews() {
        // The refresh layout is set up first so that later showLoading and hideLoading calls have
        // a layout to act on; grids, pagers, avatar, click targets and the receiver follow.
        refreshLayout = findView(R.id.layoutRefresh);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);

        initStatsGrid();
        initManagerPages();
        loadAvatar();
        // Clicks on these three views go to onClick below.
        setOnClickListeners(this, R.id.llPortrait, R.id.llSaleTalent, R.id.llStatus);
        broadcastManager = LocalBroadcastManager.getInstance(context);
        // A failed registration is logged rather than thrown, so the screen still builds, only
        // without live badge updates.
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("BROADCAST_PORTRAIT_UPDATE");
            filter.addAction("BROADCAST_NEW_ORDER");
            filter.addAction("BROADCAST_CLEAR_ORDER");
            filter.addAction("BROADCAST_NEW_COMPANY_MESSAGE");
            filter.addAction("BROADCAST_RECEIVE_PARTNER_MESSAGE");
            filter.addAction("BROADCAST_RECEIVE_CUSTOMER_MESSAGE");
            filter.addAction("BROADCAST_REFRESH_MESSAGE");
            filter.addAction("BROADCAST_NEW_ADMIN_ORDER");
            registerLocalReceiver(broadcastManager, receiver, filter);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * 初始化统计数据
     */
    public void initStatsGrid() {
        RecyclerView gridStats = findView(R.id.gridStats);
        gridStats.setHasFixedSize(true);
        gridStats.setLayoutManager(new StatsLayoutManager(this, context, 3));
        statsAdapter = new DataSetAdapter();
        List<DataSetModel.ResultBean> beans = new ArrayList<>();
        // Three placeholder cells named "..." with value "0.00" fill the grid until showStats
        // delivers real data.
        for (int i = 0; i < 3; i++) {
            DataSetModel.ResultBean bean = new DataSetModel.ResultBean();
            bean.setName("...");
            bean.setValue("0.00");
            beans.add(bean);
        }
        statsAdapter.setData(beans);
        gridStats.setAdapter(statsAdapter);
        statsAdapter.setOnItemClickListener(new StatsItemClickListener(this));
    }

    @Override
    public void hideLoading() {
        // Guarded so that a loading update arriving before initViews has found the refresh layout
        // is ignored.
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
    }

    /**
     * 初始化管理员模块界面
     */
    public void initManagerPages() {
        ViewPager pagersMainManager = findView(R.id.pagersMainManager);
        if (presenter != null) {
            List<ManagerBean> mainManagers = presenter.getMainManagers();
            if (mainManagers.size() > 0) {
                pageViews = new ArrayList<>();
                int countPerPage = 8;
                // For example, 10 modules give ceil(10 * 1.0 / 8) = 2 pages; the 1.0 factor forces
                // floating-point division, since 10 / 8 in integers would give 1.
                int pageCount = (int) Math.ceil(mainManagers.size() * 1.0 / countPerPage);
                LinearLayout pageIndicator = findView(R.id.pageIndicator);
                for (int i = 0; i < pageCount; i++) {
                    //初始化主管理者页面
                    RecyclerView managerPage = new RecyclerView(pagersMainManager.getContext());
                    managerPage.setLayoutManager(new PageLayoutManager(this,
                            pagersMainManager.getContext(), 4));
                    managerPage.setOverScrollMode(View.OVER_SCROLL_NEVER);
                    CommonAdapter<ManagerBean> adapter = new ManagerAdapter(i);
                    // For page 1 of 10 modules, start is 8 and end 16 is clamped to 10, so
                    // subList(8, 10) holds the last two; subList is a view over mainManagers, so
                    // that list must not change structurally afterwards.
                    int start = i * countPerPage;
                    int end = start + countPerPage;
                    if (end >= mainManagers.size())
                        end = mainManagers.size();
                    adapter.setData(mainManagers.subList(start, end));
                    managerPage.setAdapter(adapter);
                    pageViews.add(managerPage);
                    //初始化Indicator
                    View v = new View(context);
                    int size = context.getResources().getDimensionPixelSize(R.dimen.size_default_16);
                    v.setBackgroundResource(R.drawable.iv_page_indicator);
                    LinearLayout.LayoutParams params = new
                            LinearLayout.LayoutParams(size, size);
                    params.leftMargin = params.rightMargin = size / 3;
                    pageIndicator.addView(v, params);
                }
                // The indicator is made visible, its first dot selected and the page listener
                // added only when there are two or more pages; the first dot matches the pager's
                // starting page.
                if (pageIndicator.getChildCount() > 1) {
                    pageIndicator.setVisibility(View.VISIBLE);
                    pageIndicator.getChildAt(0).setSelected(true);
                    pagersMainManager.addOnPageChangeListener(new PageChangeListener(this,
                            pageIndicator));
                }
                // Set last, once pageViews is complete, because ManagerPagerAdapter reads its size
                // and entries from that field.
                pagersMainManager.setAdapter(new ManagerPagerAdapter(this));
            } else {
                findView(R.id.llMainManager).setVisibility(View.GONE);
            }
        }
        ViewPager pagersSideManager = findView(R.id.pagersSideManager);
        if (presenter != null) {
            List<ManagerBean> sideManagers = presenter.getSideManagers();
            if (sideManagers.size() > 0) {
                // This local list shadows the field, so the single side page is not in pageViews
                // and is not redrawn by the broadcast receiver.
                List<RecyclerView> pageViews = new ArrayList<>();
                //初始化侧边管理者页面
                RecyclerView sideManagerPage = new RecyclerView(pagersSideManager.getContext());
                sideManagerPage.setLayoutManager(new ListLayoutManager(this,
                        pagersSideManager.getContext(), 4));
                sideManagerPage.setOverScrollMode(View.OVER_SCROLL_NEVER);
                // The side pager has one four-column page holding every side manager, with an
                // ImmediateActionListener that opens modules without delay.
                CommonAdapter<ManagerBean> sideAdapter = new ManagerAdapter(0);
                ((ManagerAdapter) sideAdapter).setActionListener(new ImmediateActionListener(this));
                sideAdapter.setData(sideManagers);
                sideManagerPage.setAdapter(sideAdapter);
                pageViews.add(sideManagerPage);
                pagersSideManager.setAdapter(new ToolBoxPagerAdapter(this, pageViews));
            } else {
                findView(R.id.llSideManager).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llStatus:
                StatisticsActivity.start(context);
                break;
            case R.id.llPortrait:
                openProfileEdit();
                break;
            case R.id.llSaleTalent:
                openSalesTalent();
                break;
        }
    }

    /**
     * 工具箱广播接收器
     */
    class ActionReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                // Each handled action changes a MainActivity push counter, clears stored push
                // messages or reloads the avatar; BROADCAST_NEW_COMPANY_MESSAGE and
                // BROADCAST_REFRESH_MESSAGE match no case and only trigger the redraw below.
                switch (action) {
                    case "BROADCAST_NEW_ORDER":
                        if (presenter != null)
                            presenter.onNewOrder();
                        break;
                    case "BROADCAST_CLEAR_ORDER":
                        CommonsUtils.clearPushMessage(MainActivity.getCustomerIds());
                        MainActivity.resetPushCount(PushKey.Order);
                        break;
                    case "BROADCAST_RECEIVE_CUSTOMER_MESSAGE":
                        MainActivity.increasePushCount(PushKey.Customer);
                        break;
                    case "BROADCAST_RECEIVE_PARTNER_MESSAGE":
                        MainActivity.increasePushCount(PushKey.RC);
                        break;
                    case "BROADCAST_NEW_ADMIN_ORDER":
                        java.util.HashSet<Long> ids = MainActivity.getMissionIds();
                        CommonsUtils.clearPushMessage(ids);
                        MainActivity.resetPushCount(PushKey.Admin);
                        break;
                    case "BROADCAST_PORTRAIT_UPDATE":
                        loadAvatar();
                        break;
                }
            }

            // Runs after every received action, rebinding each main page so that
            // ManagerAdapter.updateBadge reads the current counters.
            if (pageViews != null && pageViews.size() > 0)
                for (RecyclerView rv : pageViews) {
                    rv.getAdapter().notifyDataSetChanged();
                }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A failure here is only logged, so the presenter is still released afterwards.
        try {
            unregisterLocalReceiver(broadcastManager, receiver);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
        if (presenter != null)
            presenter.release();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void showLoading() {
        if (refreshLayout != null)
            refreshLayout.setRefreshing(true);
    }

    /**
     * Looks up the portrait view on every call and loads the current user's portrait into it; any
     * exception is logged and leaves the previous image in place.
     */
    public void loadAvatar() {
        try {
            avatarView = findView(R.id.ivPortrait);
            ImageLoader.load(context,
                    SKApplication.getInstance().getUserInfo().getPortrait(), avatarView);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void setPresenter(ToolBoxPresenter presenter) {
        // Has to be called before initViews for the manager pagers to be built.
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tool_box;
    }
}
