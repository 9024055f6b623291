/*
 * Shows one order's detail screen as the view half of OrderDetailView, driven by an
 * OrderDetailPresenter2 that must be handed in through setPresenter before initData runs. initData
 * reads the order serial and status from the activity intent, builds the product, photo and
 * parameter lists and keeps the root hidden until hideLoading reveals it. The presenter then fills
 * the screen through the view getters and the show methods. Some show methods only store values
 * that later calls read: showMembers feeds showGroupBuy, and showReceiverName feeds the payment
 * extra. Dialogs cover QR codes, price edits, shipping input and trace tabs, and two countdown
 * timers run until onDestroy cancels them.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.AdminOrderPhotoModel;
import cn.zj189.cloudsale.model.ContactModel;
import cn.zj189.cloudsale.model.GroupBuyExtraModel;
import cn.zj189.cloudsale.model.GroupBuyMemberModel;
import cn.zj189.cloudsale.model.OrderDetailModel;
import cn.zj189.cloudsale.model.ParamModel;
import cn.zj189.cloudsale.module.admin.adminorderdetail.PhotoAdapter;
import cn.zj189.cloudsale.module.confirmpayment.ConfirmPaymentActivity;
import cn.zj189.cloudsale.module.qrcode.QrCodeEncoder;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.TaskManager;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderDetailFragment extends BaseFragment implements OrderDetailView{

    @Override
    public RelativeLayout getCountdownLayout(){
        return findView(R.id.order_detail_countdown_layout);
    }

    public RecyclerView getPhotoRecycler(){
        return findView(R.id.order_detail_photos);
    }

    private void initPhotoList(){
        // The photos scroll sideways in a single row.
        getPhotoRecycler().setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        this.photoAdapter = new PhotoAdapter();
        getPhotoRecycler().setAdapter(this.photoAdapter);
        // Taps on a photo go to PhotoItemClickListener, which is given this fragment.
        this.photoAdapter.setOnItemClickListener(new PhotoItemClickListener(this));
    }

    private void initParamList(){
        RecyclerView recyclerView = findView(R.id.order_detail_params);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LockedScrollLayoutManager(this, this.activity));
        this.paramAdapter = new OrderParamAdapter();
        recyclerView.setAdapter(this.paramAdapter);
    }

    /**
     * initData and onClick call this without a null check, so it must already be set through
     * setPresenter; onDestroy and the non-HUA_BEI branch of onPayClick check it for null.
     */
    OrderDetailPresenter2 presenter;

    public static OrderDetailFragment newInstance(){
        return new OrderDetailFragment();
    }

    @Override
    public TextView getOrderNoView() {
        return findView(R.id.order_detail_order_no);
    }

    public void initProductList(){
        RecyclerView recyclerView = findView(R.id.order_detail_products);
        recyclerView.setLayoutManager(new NoVerticalScrollLayoutManager(this, this.activity));
        this.productAdapter = new OrderDetailProductListAdapter();
        this.productAdapter.setOnItemClickListener(new ProductItemClickListener(this));
        recyclerView.setAdapter(this.productAdapter);
    }

    @Override
    public TextView getPriceView() {
        return findView(R.id.order_detail_price);
    }

    /**
     * Needs orderBean from setOrderBean. An order whose type equals the HUA_BEI ordinal never
     * reaches payment, and its sn goes to the presenter as an error message instead. Any other
     * order opens pay support with the serial from the intent, with an empty extra when the
     * presenter says the order is editable and the stored shareUrl otherwise.
     */
    public void onPayClick(){
        if (this.orderBean.getType() == OrderParams.OrderType.HUA_BEI.ordinal()) {
            presenter.showErrorMessage(String.valueOf(orderBean.getSn()));
        } else {
            if (presenter != null && presenter.isEditable()) {
                CommonsUtils.toPaySupport(OrderDetailFragment.this, orderSn, "");
            } else {
                CommonsUtils.toPaySupport(OrderDetailFragment.this, orderSn, getPayExtra());
            }
        }
    }

    @Override
    public LinearLayout getPriceLayout() {
        return findView(R.id.order_detail_price_layout);
    }

    @Override
    public TextView getStatusView() {
        return findView(R.id.order_detail_status);
    }

    @Override
    public TextView getStatusTipView() {
        return findView(R.id.order_detail_status_tip);
    }

    @Override
    public TextView getTimeView() {
        return findView(R.id.order_detail_time);
    }

    @Override
    public TextView getPayView() {
        return findView(R.id.order_detail_pay);
    }

    @Override
    public TextView getCloseView() {
        return findView(R.id.order_detail_close);
    }

    @Override
    public TextView getShareView() {
        return findView(R.id.order_detail_share);
    }

    @Override
    public TextView getReceiverView() {
        return findView(R.id.order_detail_receiver);
    }

    @Override
    public TextView getAddressView() {
        return findView(R.id.order_detail_address);
    }

    @Override
    public TextView getPhoneView() {
        return findView(R.id.order_detail_phone);
    }

    @Override
    public TextView getRefundView() {
        return findView(R.id.order_detail_refund);
    }

    /**
     * Answers with the order serial read from the intent in initData.
     */
    @Override
    public String getReceiverName() {
        return orderSn;
    }

    @Override
    public TextView getLogisticsView() {
        return  findView(R.id.order_detail_logistics);
    }

    @Override
    public TextView getFreightView() {
        return findView(R.id.order_detail_freight);
    }

    @Override
    public LinearLayout getTraceLayout() {
        return  findView(R.id.order_detail_trace_layout);
    }

    @Override
    public TextView getCountView() {
        return findView(R.id.order_detail_count);
    }

    @Override
    public LinearLayout getParamLayout() {
        return findView(R.id.order_detail_param_layout);
    }

    @Override
    public TextView getTotalView() {
        return findView(R.id.order_detail_total);
    }

    @Override
    public TextView getDiscountView() {
        return findView(R.id.order_detail_discount);
    }

    @Override
    public TextView getRemarkView() {
        return findView(R.id.order_detail_remark);
    }

    @Override
    public LinearLayout getProductLayout() {
        return findView(R.id.order_detail_product_layout);
    }

    /**
     * Shows a notice only when the launching intent carries a non-empty "message" extra, and
     * changes no buttons; with no message it does nothing.
     */
    @Override
    public void hideAllButtons() {
        String message = getActivityIntent().getStringExtra("message");
        if (!TextUtils.isEmpty(message)) {
            // cancelable(false) leaves the confirm button as the only way to close the notice.
            new MaterialDialog.Builder(activity).title("温馨提示").content(message).positiveText(R.string.confirm).onPositive(new ConfirmDialogCallback(this)).cancelable(false).show();
        }
    }

    /**
     * Positive button of the notice dialog from hideAllButtons. The notice only needs
     * acknowledging and the dialog closes itself, so nothing else happens.
     */
    final void confirmAction() {
    }

    @Override
    public TextView getCancelView() {
        return findView(R.id.order_detail_cancel);
    }

    @Override
    public TextView getConfirmView() {
        return findView(R.id.order_detail_confirm);
    }

    /**
     * Setup order matters. A missing or empty KEY_ORDER_SN toasts and finishes the activity before
     * any list is built. status defaults to -1 when the intent lacks it. Any other value turns the
     * presenter's refreshing flag on and also picks the status tip shown right away.
     */
    @Override
    protected void initData() {
        orderSn = getActivityIntent().getStringExtra("KEY_ORDER_SN");
        if(TextUtils.isEmpty(orderSn)){
            UIHelper.showToast("无法获取该订单的详情");
            finishActivity();
            return;
        }
        status = getActivityIntent().getIntExtra("status", -1);
        initProductList();
        initPhotoList();
        initParamList();
        TaskManager.getInstance().close(ConfirmPaymentActivity.class);
        // Only these three ids are routed to onClick, which switches on them.
        setOnClickListeners(this, new int[]{R.id.order_detail_delete, R.id.order_detail_ship, R.id.order_detail_delivery});
        // Hidden until hideLoading makes it visible, so a half-filled layout is not seen.
        rootView.setVisibility(View.INVISIBLE);
        if(status != -1){
            presenter.setRefreshing(true);
        }else{
            presenter.setRefreshing(false);
        }
        // With the default -1, the default branch of updateStatusView hides the tip layout.
        updateStatusView(status);
    }

    @Override
    public void hideLoading() {
        rootView.setVisibility(View.VISIBLE);
        UIHelper.safeDismissDialog(loadingDialog); //隐藏加载页面
    }

    /**
     * Only stores the list. showGroupBuy reads it to find the head member and fill the member
     * grid, so it has to be called first for those to appear.
     */
    @Override
    public void showMembers(List<GroupBuyMemberModel.ResultBean> groupMembers) {
        this.groupMembers = groupMembers;
    }

    /**
     * The value is kept as shareUrl, which getPayExtra returns for onPayClick.
     */
    @Override
    public void showReceiverName(String groupChannelName) {
        shareUrl = groupChannelName;
    }

    @Override
    public TextView getDeliveryView() {
        return findView(R.id.order_detail_delivery);
    }

    @Override
    public LinearLayout getBottomLayout() {
        return findView(R.id.order_detail_bottom_layout);
    }

    @Override
    public void showParams(List<ParamModel> params) {
        this.params = params;
    }

    public String getPayExtra() {
        return shareUrl;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,  Intent data) {
        // Only request code 11 is handled here. The loading dialog is shown before
        // DelayedReloadConsumer receives the result code.
        if (requestCode == 11) {
          showLoading();
            // The two-second timer delivers on the Android main thread, so DelayedReloadConsumer
            // can touch views with the saved result code.
            io.reactivex.Observable.timer(2L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DelayedReloadConsumer(this, resultCode));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.order_detail_delete:
                presenter.deleteOrder();
                break;
            case R.id.order_detail_ship:
                // autoDismiss(false) keeps the ship dialog open after the button press until
                // ShipDialogCallback closes it.
                new MaterialDialog.Builder(activity).title("回填信息").customView(R.layout.dialog_order_ship, true).positiveText("确认受理").onPositive(new ShipDialogCallback(this)).autoDismiss(false).show();
                break;
            case R.id.order_detail_delivery:
                presenter.showPayDialog();
                break;
            default:break;
        }
    }

    /**
     * Detaches the presenter if one was set, stops the pay countdown through hideBottomBar and
     * cancels the group-buy countdown, so neither timer keeps ticking against a destroyed view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.detachView();
        }
        this.hideBottomBar();
        if (this.groupCountDownTimer != null) {
            this.groupCountDownTimer.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Request code 1 matches the one used in showContact. An empty grantResults array, as from
        // an interrupted request, counts as denied.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                UIHelper.callPhone(this.activity, Uri.parse("tel:" + this.phoneNumber));
            } else {
                UIHelper.showToast("请前往设置中心授权！");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    public LinearLayout getRefundLayout() {
        return findView(R.id.order_detail_refund_layout);
    }

    /**
     * Built on the first showLoading and reused after that; hideLoading dismisses it.
     */
    private MaterialDialog loadingDialog;

    @Override
    public void showLoading() {
        if(loadingDialog == null){
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(this.activity);
        }
        loadingDialog.show();
    }

    @Override
    public TextView getNameView() {
        return findView(R.id.order_detail_name);
    }

    @Override
    public TextView getServiceView() {
        return findView(R.id.order_detail_service);
    }

    @Override
    public TextView getTipView() {
        return  findView(R.id.order_detail_tip);
    }

    @Override
    public LinearLayout getBackLayout() {
        return findView(R.id.order_detail_back_layout);
    }

    @Override
    public TextView getDateView() {
        return findView(R.id.order_detail_date);
    }

    /**
     * Encodes info as a QR code at card_qr_code_size and shows it in a dialog that can't be
     * cancelled, so only the share view closes it through DismissAndReloadListener. A
     * WriterException is logged and no dialog appears.
     */
    @Override
    public void showNotice(String info) {
        try{
            Bitmap bitmap = QrCodeEncoder.encode(info, UIHelper.getPixel(R.dimen.card_qr_code_size), false);
            View view = View.inflate(this.activity, R.layout.layout_order_qrcode_share, null);
            ((ImageView)this.findChildView(view, R.id.qrcode_iv)).setImageBitmap(bitmap);
            TextView shareView = this.findChildView(view, R.id.share_tv);
            MaterialDialog dialog = new MaterialDialog.Builder(this.activity)
                    .customView(view, false).cancelable(false).build();
            shareView.setOnClickListener(new DismissAndReloadListener(this, dialog));
            dialog.show();
        }catch (WriterException exception){
            LogUtils.e("Exception:%s", exception);
        }
    }

    /**
     * Set by showReceiverName and passed to payment by getPayExtra.
     */
    private String shareUrl;
    /**
     * Intent status, -1 when the extra is missing.
     */
    private int status;
    private String orderSn;
    /**
     * First staff phone from showContact, kept so onRequestPermissionsResult can dial after the
     * permission prompt.
     */
    private String phoneNumber;
    /**
     * Set in showGroupBuy from the member whose isHead is 1. With no such member it keeps its
     * earlier value, null at first.
     */
    String headName;
    private String headImage;
    /**
     * Group-buy expiry countdown, replaced on each invite-state showGroupBuy and cancelled in
     * onDestroy.
     */
    CountDownTimer groupCountDownTimer;
    /**
     * Pay countdown; startCountDown replaces it and hideBottomBar cancels it.
     */
    private CountDownTimer countDownTimer;
    PopupWindow menuPopup;

    /**
     * Only cancels the pay countdown. startCountDown calls it so a new timer never runs next to an
     * old one, and onDestroy calls it too.
     */
    @Override
    public void hideBottomBar(){
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    /**
     * Maps the intent status to a title and description string pair shown by showStatusTip. For
     * example, 22 gives order_tip_paid with order_tip_desc. Codes 0 and 25 show the same pair, and
     * any other code, including the -1 default, hides the tip layout.
     */
    final void updateStatusView(int status){
        switch (status){
            case 21:
                showStatusTip(UIHelper.getString(R.string.order_tip_unpaid), UIHelper.getString(R.string.order_tip_cancel_desc));
                break;
            case 22:
                showStatusTip(UIHelper.getString(R.string.order_tip_paid), UIHelper.getString(R.string.order_tip_desc));
                break;
            case 23:
                showStatusTip(UIHelper.getString(R.string.order_tip_unpaid), UIHelper.getString(R.string.order_tip_fail_desc));
                break;
            case 24:
                showStatusTip(UIHelper.getString(R.string.order_tip_cod), UIHelper.getString(R.string.order_tip_desc));
                break;
            case 25:
                showStatusTip(UIHelper.getString(R.string.order_tip_submitted), UIHelper.getString(R.string.order_tip_desc));
                break;
            case 0:
                showStatusTip(UIHelper.getString(R.string.order_tip_submitted), UIHelper.getString(R.string.order_tip_desc));
                break;
            default:
                this.findView(R.id.order_detail_status_tip_layout).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reuses the tip layout for a closed order, formatting the reason into the description: reason
     * "x" gives "原因: x".
     */
    @Override
    public void showOrderNo(String reason){
        final String text = "该订单已关闭";
        final String desc = String.format("原因: %1$s", reason);
        showStatusTip(text, desc);
    }

    /**
     * Cancels any running pay timer first, then starts PayCountDownTimer with startTime and a 1000
     * ms tick.
     */
    @Override
    public void startCountDown(long startTime){
        hideBottomBar();
        countDownTimer = new PayCountDownTimer(this, startTime, 1000L).start();
    }

    /**
     * Shared by updateStatusView and showOrderNo. It makes the tip layout visible again even if an
     * earlier call hid it.
     */
    public void showStatusTip(String status, String desc){
        this.findView(R.id.order_detail_status_tip_layout).setVisibility(View.VISIBLE);
        TextView statusView = this.findView(R.id.order_detail_status_title);
        TextView descView = this.findView(R.id.order_detail_status_desc);
        statusView.setText(status);
        descView.setText(desc);
    }

    OrderDetailProductListAdapter productAdapter;
    OrderDetailModel.ResultBean orderBean;

    @Override
    public void showProducts(List<OrderDetailModel.ResultBean.ProductsBean> products) {
        productAdapter.setData(products);
    }

    /**
     * Keeps the list in paramList and shows the params recycler only for a non-empty list. Null or
     * empty hides the recycler and leaves the adapter's earlier data in place.
     */
    @Override
    public void showExtraParams(List<ParamModel> params) {
        paramList = params;
        if (params != null && params.size() > 0) {
            findView(R.id.order_detail_params).setVisibility(View.VISIBLE);
            paramAdapter.setData(params);
        } else {
            findView(R.id.order_detail_params).setVisibility(View.GONE);
        }
    }

    private OrderParamAdapter paramAdapter;
    private List<ParamModel> paramList;
    private List<ParamModel> params;

    @Override
    public void setPresenter(OrderDetailPresenter2 presenter){
        this.presenter = presenter;
    }

    @Override
    public void setOrderBean(OrderDetailModel.ResultBean orderBean) {
        this.orderBean = orderBean;
    }

    @Override
    public void showTitle(String title) {
        new MaterialDialog.Builder(activity).title(R.string.prompt).content(title)
                .positiveText(R.string.confirm).show();
    }

    @Override
    public void showMenuOptions(OrderDetailMenuOption... options) {
        // 若options为空，不显示“更多”菜单
        if (options == null || options.length <= 0){
            return;
        }

        // Labels are collected in the order of options, so each row's position matches the index
        // of its option in the array given to OrderMenuClickListener.
        List<String> list = new ArrayList<>();
        for (OrderDetailMenuOption option : options) {
            list.add(option.getDesc());
        }
        RecyclerView recyclerView = CommonsUtils.getDarkRecycler(this.activity, new OrderMenuClickListener(this, options)) ;
        ((CommonAdapter)recyclerView.getAdapter()).setData(list);
        // Width is a fixed dimension and the height wraps the content. A new popup is built on
        // every call.
        menuPopup = new PopupWindow(recyclerView, this.getResources().getDimensionPixelSize(R.dimen.order_menu_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPopup.setFocusable(true);
        menuPopup.setOutsideTouchable(true);
        // With a background set along with focusable and outside-touchable, a touch outside the
        // popup closes it.
        menuPopup.setBackgroundDrawable(new BitmapDrawable());
        // Anchored under more_rl and lifted by order_menu_offset pixels, hence the negative y
        // offset.
        menuPopup.showAsDropDown(getView().findViewById(R.id.more_rl), 0, -this.getDimensionPixelSize(R.dimen.order_menu_offset));
    }

    @Override
    public void showPhotos(List<AdminOrderPhotoModel> photos) {
        photoAdapter.setData(photos);
    }

    private MemberAdapter memberAdapter;
    private List<GroupBuyMemberModel.ResultBean> groupMembers;

    /**
     * restNums is the minimum member count minus the current members, floored at 0. expires turns
     * expireAt from seconds into milliseconds and subtracts the current time. Only with places
     * left, status 1 and time remaining does it enter the invite state: invite text, listeners,
     * countdown, member grid and pop-in animation. Otherwise it labels status 3 as failed and
     * every other status as complete, and hides the tip.
     */
    @Override
    public void showGroupBuy(GroupBuyExtraModel.ResultBean extra) {
        findView(R.id.group_buy_layout).setVisibility(View.VISIBLE);
        // Minimum 5 with 3 members gives 2 places. With 7 members the result is -2, which is
        // clamped to 0 and leads to the done branch.
        int restNums = extra.getMinLimitNum() - extra.getMemberNum();
        if (restNums < 0) restNums = 0;

        long expires = extra.getExpireAt() * 1000L - System.currentTimeMillis();

        if (groupMembers != null && groupMembers.size() > 0) { // 找到团长的名字
            for (GroupBuyMemberModel.ResultBean resultBean : groupMembers) {
                if (resultBean.getIsHead() == 1) {
                    headName = resultBean.getMemberName();
                    headImage = resultBean.getMemberImage();
                    break;
                }
            }
        }
        // If no member had isHead 1, the image loads from whatever headImage already held.
        ImageView iv = findView(R.id.group_buy_head_image);
        ImageLoader.load(activity, headImage, iv);

        TextView groupStatus = findView(R.id.group_buy_status);// 当前人员的拼团状态
        TextView groupTip = findView(R.id.group_buy_tip);   // 拼团提示
        if (restNums > 0 && extra.getStatus() == 1 && expires > 0L) {
            groupStatus.setBackgroundResource(R.drawable.bg_group_invite);
            groupStatus.setText("去邀请");
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append("发起拼团成功，剩余").append(String.valueOf(restNums)).append("个名额");
            // The text before the number is 9 characters long, so the span covers only the digits.
            // With restNums 12 it colours index 9 up to 11, exclusive.
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#F75F7B")), 9, 9 + String.valueOf(restNums).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            groupTip.setText(sb);
            groupTip.setVisibility(View.VISIBLE);
            groupStatus.setOnClickListener(new GroupBuyShareListener(this, restNums, extra));

            FrameLayout flOuter = this.findView(R.id.group_buy_invite_layout);
            findView(R.id.group_buy_close).setOnClickListener(new ScaleOutClickListener(this, flOuter));
            findView(R.id.group_buy_invite).setOnClickListener(new GroupBuyInviteListener(this, restNums, extra));
            TextView tvTimer = findView(R.id.group_buy_timer);
            // An earlier group timer is cancelled before it is replaced, so repeated calls don't
            // leave two timers running.
            if (groupCountDownTimer != null) {
                groupCountDownTimer.cancel();
            }
            groupCountDownTimer = new GroupBuyCountDownTimer(this, expires, 1000L, restNums, tvTimer, flOuter).start();

            RecyclerView recyclerView = this.findView(R.id.group_buy_members);
            // Appends one null entry to the stored member list before the adapter gets it. The
            // column count uses this enlarged size, capped at 4: 2 members plus the null give 3
            // columns.
            groupMembers.add(null);
            recyclerView.setLayoutManager(new GridLayoutManager(this.activity, Math.min(groupMembers.size(), 4)));
            memberAdapter = new MemberAdapter();
            memberAdapter.setData(groupMembers);
            recyclerView.setAdapter(memberAdapter);

            // The invite layout pops in from zero scale and full transparency to full size and
            // opacity over 300 ms.
            flOuter.setVisibility(View.VISIBLE);
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(flOuter, "scaleX", 0.0F, 1.0F);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(flOuter, "scaleY", 0.0F, 1.0F);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(flOuter, "alpha", 0.0F, 1.0F);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);
            set.setDuration(300L).start();
        } else {
            groupStatus.setBackgroundResource(R.drawable.bg_group_done);
            groupStatus.setText(extra.getStatus() == 3 ? "拼团失败" : "已成团");
            groupTip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Asks for a decimal number. The bounds appear in the prompt and hint and are also passed to
     * PriceInputCallback. Empty input is not accepted, and autoDismiss(false) keeps the dialog
     * open until the callback closes it.
     */
    @Override
    public void showPriceRange(final double lower, final double upper) {
        new MaterialDialog.Builder(this.activity).title("修改价格")
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .content("请输入您想修改的价格(修改范围为：" + lower + "~" + upper + "元)")
                .input("修改范围为：" + lower + "~" + upper + "元",
                        "", false, new PriceInputCallback(this, lower, upper))
                .autoDismiss(false)
                .show();
    }

    /**
     * Unlike showNotice, an encoding failure here still shows the dialog, only without the QR
     * image. The save button passes the inflated view and the code to ConfirmActionCallback.
     */
    @Override
    public void showPayInfo(String code, String tipA, String tipB) {
        View view = View.inflate(this.getContext(), R.layout.dialog_order_pay_info, null);
        Bitmap bitmap = null;

        try {
            bitmap = QrCodeEncoder.encode(code, this.getDimensionPixelSize(R.dimen.order_qr_code_size), true);
        } catch (WriterException exception) {
            LogUtils.e("Exception:%s", exception);
        }

        if (bitmap != null) {
            ((ImageView)view.findViewById(R.id.pay_info_qrcode)).setImageBitmap(bitmap);
        }

        ((TextView)view.findViewById(R.id.pay_info_tip_a)).setText(tipA);
        ((TextView)view.findViewById(R.id.pay_info_tip_b)).setText(tipB);
        new MaterialDialog.Builder(this.activity).title("活动二维码").customView(view, false)
                .positiveText(R.string.save).negativeText(R.string.group_qrcode_close)
                .onPositive(new ConfirmActionCallback(this, view, code)).show();
    }

    /**
     * Only the first staff member's phone is used. A null or empty staff list, or a blank first
     * phone, shows a toast and stops before anything is stored.
     */
    @Override
    public void showContact(ContactModel contact) {
        List<ContactModel.StaffsBean> staffs = contact.getStaffs();
        if (staffs == null || staffs.size() == 0 || TextUtils.isEmpty(staffs.get(0).getPhone())) {
            UIHelper.showToast("该提供商未提供联系电话");
            return;
        }
        phoneNumber = staffs.get(0).getPhone();
        // Without the permission it asks first and dials later in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CALL_PHONE"}, 1);
        } else {
            UIHelper.callPhone(this.activity, Uri.parse("tel:" + phoneNumber));
        }
    }

    PhotoAdapter photoAdapter;

    /**
     * Both tabs share one adapter that starts empty, with emptyView passed to it. callOnClick runs
     * the receive tab's listener at once, so the dialog opens on billingList, and the deliver tab
     * switches the same adapter to traceList.
     */
    @Override
    public void showTraceTabs(ArrayList<OrderTraceAdapter.DataBean> billingList, ArrayList<OrderTraceAdapter.DataBean> traceList) {
        LinearLayout traceLayout = (LinearLayout)LayoutInflater.from(this.activity).inflate(R.layout.layout_order_trace_tabs, null);
        TextView emptyView = UIHelper.get(traceLayout, R.id.order_trace_empty);

        RecyclerView tvLogistics = UIHelper.get(traceLayout, R.id.order_trace_list);
        tvLogistics.setLayoutManager(new LinearLayoutManager(this.activity));
        OrderTraceAdapter adapter = new OrderTraceAdapter(new ArrayList<>(), emptyView);
        tvLogistics.setAdapter(adapter);

        TextView tvReceive = UIHelper.get(traceLayout, R.id.order_trace_receive);
        TextView tvDeliver = UIHelper.get(traceLayout, R.id.order_trace_deliver);
        tvReceive.setOnClickListener(new TraceTabSelectListener(this, adapter, billingList, tvReceive, tvDeliver));
        tvReceive.callOnClick();
        tvDeliver.setOnClickListener(new TraceTabSwitchListener(this, adapter, traceList, tvDeliver, tvReceive));

        new MaterialDialog.Builder(this.activity).customView(traceLayout, true).autoDismiss(true).cancelable(true).show();
    }

    @Override
    public BaseFragment getBaseFragment() {
        return this;
    }
}
