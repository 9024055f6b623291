/*
 * Builds the home tab: a greeting and date header, an auto-scrolling message banner, the two
 * latest messages with an unread dot, and two product lists. Shortcut plates open web pages,
 * activities or a WeChat mini program. The presenter is supplied through setPresenter; loadData
 * asks it for products with refresh false and refreshData with true. Pull-to-refresh runs
 * loadData. A local broadcast on BROADCAST_REFRESH_MESSAGE makes RefreshReceiver redraw the two
 * badge counts from MainActivity's push counters. The presenter is detached in onDestroy.
 */
package cn.zj189.cloudsale.module.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseViewPagerFragment;
import cn.zj189.cloudsale.model.MessageModel;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.module.main.MainActivity;
import cn.zj189.cloudsale.module.main.PushKey;
import cn.zj189.cloudsale.module.messagecenter.MessageCenterActivity;
import cn.zj189.cloudsale.module.messagecenter.MessageType;
import cn.zj189.cloudsale.module.ordermanage.OrderManageActivity;
import cn.zj189.cloudsale.module.partner.MyPartnerActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.util.UserUtils;
import cn.zj189.cloudsale.view.AutoScrollRecyclerView;
import cn.zj189.cloudsale.view.SmoothScrollView;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Calendar;
import java.util.List;

public class HomeFragment extends BaseViewPagerFragment implements HomeView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Null until setPresenter; loadData, refreshData and onDestroy each check it before use.
     */
    private HomePresenter presenter;
    private LocalBroadcastManager broadcastManager;
    private AutoScrollRecyclerView bannerView;
    /**
     * Created in initViews but only attached to bannerView the first time showMessageList runs.
     */
    private HomeMessageAdapter messageAdapter;
    /**
     * Backs rv_new_recommendations and is filled by showRecommendProducts.
     */
    HomeProductAdapter productAdapter;
    /**
     * Backs rv_hot_products and is filled by showNewProducts.
     */
    HomeProductAdapter hotProductAdapter;

    /**
     * Its spinner is driven by showLoading and hideLoading and by this fragment's own onRefresh.
     */
    SwipeRefreshLayout refreshLayout;
    private SmoothScrollView scrollView;
    private LinearLayout headerLayout;
    /**
     * Registered in initViews through the base class's registerLocalReceiver.
     */
    private RefreshReceiver refreshReceiver;
    private int scrollOffset = 500;

    public TextView getSecondMessageType() {
        return findView(R.id.second_message_type);
    }

    public TextView getSecondMessageTime() {
        return findView(R.id.second_message_time);
    }

    public TextView getFirstMessageType() {
        return findView(R.id.first_message_type);
    }


    @Override
    public void showTopMessages(List<MessageModel.ResultBean> messageList) {
        // A null or empty list hides the whole message block and skips the unread check.
        if (messageList == null || messageList.size() <= 0) {
            findView(R.id.home_message_list).setVisibility(View.GONE);
            return;
        }
        findView(R.id.home_message_list).setVisibility(View.VISIBLE);
        getFirstMessageLayout().setVisibility(View.VISIBLE);
        // The first item fills the first row; a null first item leaves that row's old text.
        MessageModel.ResultBean firstMessage = messageList.get(0);
        if (firstMessage != null) {
            getFirstMessageType().setText(MessageType.getDes(firstMessage.getType()));
            getFirstMessageTime().setText(UIHelper.formatMessage(firstMessage.getSendTime()));

        }
        // The second row shows only with at least two items; a one-item list hides it.
        if (messageList.size() > 1) {
            getSecondMessageLayout().setVisibility(View.VISIBLE);
            MessageModel.ResultBean secondMessage = messageList.get(1);
            if (secondMessage != null) {
                getSecondMessageType().setText(MessageType.getDes(secondMessage.getType()));
                getSecondMessageTime().setText(UIHelper.formatMessage(secondMessage.getSendTime()));
            }
        } else {
            getSecondMessageLayout().setVisibility(View.GONE);
        }

        // Scans for any unread item (receive status 0): the first one shows the dot and returns.
        // Each read item sets it invisible, so statuses [1, 0] end visible and [1, 1] end
        // invisible.
        for (MessageModel.ResultBean resultBean : messageList) {
            if (resultBean.getReceiveStatus() == 0) {
                getRedDot().setVisibility(View.VISIBLE);
                return;
            }
            getRedDot().setVisibility(View.INVISIBLE);
        }

    }

    public LinearLayout getSecondMessageLayout() {
        return findView(R.id.second_message_layout);
    }

    public View getRedDot() {
        return findView(R.id.red_dot);
    }

    public TextView getFirstMessageTime() {
        return findView(R.id.first_message_time);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 34 with RESULT_OK clears the dot; HomeActivity forwards its results
        // here.
        if (requestCode == 34 && resultCode == Activity.RESULT_OK) {
            getRedDot().setVisibility(View.INVISIBLE);
        }
    }

    public LinearLayout getFirstMessageLayout() {
        return findView(R.id.first_message_layout);
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected void refreshData() {
        if (this.presenter != null) {
            // refreshData passes true, unlike loadData and pull-to-refresh, which pass false.
            this.presenter.loadProducts(true);
        }
    }

    @Override
    public void showNewProducts(List<ProductModel.ResultBeanX.ResultBean> resultList) {
        hotProductAdapter.setData(resultList);
        // Height is reset to WRAP_CONTENT before showing, so the list sizes to the new data.
        findView(R.id.rv_hot_products).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        findView(R.id.rv_hot_products).setVisibility(View.VISIBLE);
        findView(R.id.plate_hot).setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        // The greeting and date are recomputed on every load, so they follow the clock between
        // visits.
        refreshGreeting();
        if (this.presenter != null) {
            this.presenter.loadProducts(false);
        }
    }

    private void refreshGreeting() {
        getGreetingView().setText(greetingText());
        getDateView().setText(buildDateText());
    }

    public String buildDateText() {
        // Month and day come from the "M月d日" pattern. DAY_OF_WEEK then picks one of seven weekday
        // labels, each after two spaces.
        StringBuilder sb = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        sb.append(UIHelper.formatDate("M月d日", calendar.getTime().getTime()));
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                sb.append("  周日");
                break;
            case Calendar.MONDAY:
                sb.append("  周一");
                break;
            case Calendar.TUESDAY:
                sb.append("  周二");
                break;
            case Calendar.WEDNESDAY:
                sb.append("  周三");
                break;
            case Calendar.THURSDAY:
                sb.append("  周四");
                break;
            case Calendar.FRIDAY:
                sb.append("  周五");
                break;
            case Calendar.SATURDAY:
                sb.append("  周六");
                break;
        }
        return sb.toString();
    }

    public String greetingText() {
        // Hour ranges are half-open: 3–7, 8–10, 11–12 and 13–18 get their own texts. Every other
        // hour (19–23 and 0–2) falls to the last branch, so hour 2 reads like hour 22.
        String greating;
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 3 && hour < 8) {
            greating = "早上好";
        } else if (hour >= 8 && hour < 11) {
            greating = "上午好";
        } else if (hour >= 11 && hour < 13) {
            greating = "中午好";
        } else if (hour >= 13 && hour < 19) {
            greating = "下午好";
        } else {
            greating = "晚上好";
        }
        return greating;
    }

    @Override
    public void showNoMessages() {
        // Hides the banner only; the adapter and its auto scroll are left as they were.
        findView(R.id.banner).setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessageList(List<String> messageList) {
        findView(R.id.banner).setVisibility(View.VISIBLE);

        // The adapter is attached once; later calls only replace its data.
        if (bannerView.getAdapter() == null) {
            bannerView.setAutoScrollAdapter(this.messageAdapter);
        }
        this.messageAdapter.setData(messageList);
        // Starts scrolling only if not already running, so repeated loads do not restart it.
        if (!bannerView.isAutoScrolling()) {
            bannerView.startAutoScroll();
        }
    }

    public TextView getGreetingView() {
        return findView(R.id.tv_greeting);
    }

    @Override
    public void showNoRecommendProducts() {
        findView(R.id.rv_new_recommendations).setVisibility(View.GONE);
        findView(R.id.plate_recommend).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plate_web_customer:
                // The customer-service and push-order plates both zero their push counter and
                // broadcast the refresh action. RefreshReceiver then redraws both badges.
                MainActivity.resetPushCount(PushKey.CustomerService);
                CommonsUtils.sendBroadCast(context, "BROADCAST_REFRESH_MESSAGE");
                String url = HtmlUrlUtils.getURL_SK_CustomerServices();
                // Appends the mobile flag to the customer-service URL before opening it in a web
                // page.
                url += "&mobile=1";
                CommonsUtils.toWeb(context, url);
                break;
            case R.id.plate_xiao_bai:
                CommonsUtils.toWeb(context, HtmlUrlUtils.getURL_Xiao_Bai());
                break;
            case R.id.home_message_list:
                // Started with the fragment, so the message center's result comes back through
                // onActivityResult.
                MessageCenterActivity.start(this);
                break;
            case R.id.plate_my_partner:
                Intent intent1 = new Intent(context, MyPartnerActivity.class);
                context.startActivity(intent1);
                break;
            case R.id.plate_push_order:
                MainActivity.resetPushCount(PushKey.Order);
                CommonsUtils.sendBroadCast(context, "BROADCAST_REFRESH_MESSAGE");
                Intent intent = new Intent(context, OrderManageActivity.class);
                context.startActivity(intent);
                break;
            case R.id.plate_promotion_list:
                // The promotion plate opens the same web address as the xiao_bai plate.
                CommonsUtils.toWeb(context, HtmlUrlUtils.getURL_Xiao_Bai());
                break;
            case R.id.plate_send:
                launchMiniProgram();
                break;
        }
    }

    @Override
    protected void initViews() {
        headerLayout = findView(R.id.layout_header_container);
        scrollView = findView(R.id.scroll_view);
        refreshLayout = findView(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.primary);
        refreshLayout.setOnRefreshListener(this);
        this.bannerView = findView(R.id.banner);
        // The banner scrolls horizontally.
        this.bannerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        this.messageAdapter = new HomeMessageAdapter();

        RecyclerView newProductView = findView(R.id.rv_new_recommendations);
        // Fixed size lets RecyclerView skip relayout of the list itself when items change.
        newProductView.setHasFixedSize(true);

        newProductView.setLayoutManager(new NewProductLayoutManager(HomeFragment.this, context));
        productAdapter = new HomeProductAdapter();
        newProductView.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(new NewProductClickListener(HomeFragment.this));

        RecyclerView hotProductView = findView(R.id.rv_hot_products);
        hotProductView.setHasFixedSize(true);
        hotProductView.setLayoutManager(new RecommendLayoutManager(HomeFragment.this, context));
        hotProductAdapter = new HomeProductAdapter();
        hotProductView.setAdapter(hotProductAdapter);
        hotProductAdapter.setOnItemClickListener(new RecommendProductClickListener(HomeFragment.this));
        // Users for whom isLevelSecond is true do not get the partner plate.
        findView(R.id.plate_my_partner).setVisibility(SKApplication.getInstance().getUserInfo().isLevelSecond() ? View.GONE : View.VISIBLE);
        // All shortcut plates and the message block route to this fragment's onClick.
        this.setOnClickListeners(this, R.id.plate_web_customer, R.id.home_message_list, R.id.plate_xiao_bai,
                R.id.plate_push_order, R.id.plate_promotion_list, R.id.plate_my_partner, R.id.plate_send);
        refreshReceiver = new RefreshReceiver();
        broadcastManager = LocalBroadcastManager.getInstance(context);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_REFRESH_MESSAGE");
        // Listens only for the refresh action that onClick and other senders broadcast.
        registerLocalReceiver(broadcastManager, refreshReceiver, intentFilter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            // Releases the presenter when the fragment is destroyed.
            this.presenter.detach();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses loadData, so it also updates the greeting and requests products
        // with refresh false.
        loadData();
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void showRecommendProducts(List<ProductModel.ResultBeanX.ResultBean> resultList) {
        productAdapter.setData(resultList);
        findView(R.id.rv_new_recommendations).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        findView(R.id.rv_new_recommendations).setVisibility(View.VISIBLE);
        findView(R.id.plate_recommend).setVisibility(View.VISIBLE);
    }

    public TextView getDateView() {
        return findView(R.id.tv_date);
    }

    @Override
    public void showNoNewProducts() {
        findView(R.id.rv_hot_products).setVisibility(View.GONE);
        findView(R.id.plate_hot).setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(HomePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Reads MainActivity's push counters by PushKey ordinal: CustomerService goes to the first
     * badge and Order to the second.
     */
    class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "BROADCAST_REFRESH_MESSAGE".equals(intent.getAction())) {
                int num = MainActivity.getPushCounts().get(PushKey.CustomerService.ordinal());
                int orderNum = MainActivity.getPushCounts().get(PushKey.Order.ordinal());
                updateBadge(num, 0);
                updateBadge(orderNum, 1);
            }
        }

    }

    /**
     * Type 0 updates tv_badge1 and type 1 updates tv_badge2; any other type does nothing. A count
     * of 0 or less hides the badge, but its text is still set (e.g. 3 shows "3", 0 hides it).
     */
    private void updateBadge(int num, int type) {
        if (type == 0) {
            TextView tvBadge = findView(R.id.tv_badge1);
            tvBadge.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            tvBadge.setText(String.valueOf(num));
        } else if (type == 1) {
            TextView tvBadge = findView(R.id.tv_badge2);
            tvBadge.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            tvBadge.setText(String.valueOf(num));
        }
    }

    private void launchMiniProgram() {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始id
        UserModel.UserBean userInfo = UserUtils.getUserInfo();
        UserModel.TokenInfoBean tokenInfo = UserUtils.getTokenInfo();
        // The mini-program path carries the user id as salesId, the company id, the current access
        // token and isShare=1.
        req.path = String.format("pages/index/index?salesId=%s&companyId=%s&token=%s&isShare=1", userInfo.getUserid(), userInfo.getCompanyId(), tokenInfo.getAccessToken());                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // Opens the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        // Hands the launch request to the WeChat API.
        api.sendReq(req);
    }

}
