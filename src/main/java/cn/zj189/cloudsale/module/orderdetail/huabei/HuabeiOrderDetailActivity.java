/*
 * Shows one Huabei order's details and lets the user mark it shipped. The order number arrives as
 * the "sn" intent extra. initData sets up the parameter list and calls loadDetail, which fetches
 * the detail, then its custom parameters through CustomParamFetcher, and passes the paired result
 * to DetailObserver; that observer calls bindDetail and showParams back here. The ship button
 * sends a finish request whose ShipResultSubscriber reloads the detail on success. Both flows
 * share showLoading and hideLoading, which reuse one lazily created dialog.
 */
package cn.zj189.cloudsale.module.orderdetail.huabei;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.api.order.Order;
import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.model.OrderDetailModel;
import cn.zj189.cloudsale.model.ParamModel;
import cn.zj189.cloudsale.module.orderdetail.OrderStatus;
import cn.zj189.cloudsale.module.orderdetail.ParamInformationAdapter;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

/**
 * 华贝订单详情.
 */
public class HuabeiOrderDetailActivity extends BaseActivity {
    
    private ParamInformationAdapter paramAdapter;
    /**
     * Created on the first showLoading call and reused by the detail load and the ship request.
     */
    private MaterialDialog loadingDialog;
    /**
     * Read from the intent in initData and sent with both the detail and finish requests.
     */
    private String orderSn;
    
    /**
     * Stores the order number under the "sn" extra that initData reads back.
     */
    public static void start(Context context, String sn) {
        Intent intent = new Intent(context, HuabeiOrderDetailActivity.class);
        intent.putExtra("sn", sn);
        context.startActivity(intent);
    }
    
    @Override protected int getLayoutId() {
        return R.layout.activity_order_detail_huabei;
    }
    
    @Override protected void initData() {
        toolBar.setTitle("订单详情").build();
        // Child 1 of the content layout stays invisible until hideLoading makes it visible. If the
        // sn check below fails, it stays hidden.
        contentLayout.getChildAt(1).setVisibility(View.INVISIBLE);
        
        orderSn = getIntent().getStringExtra("sn");
        // Without an order number no request is made, and the adapter and ship click listener are
        // never set up.
        if (TextUtils.isEmpty(orderSn)) {
            UIHelper.showToast("查看订单详情失败");
            return;
        }
        
        paramListView().setLayoutManager(new LinearLayoutManager(this));
        paramAdapter = new ParamInformationAdapter();
        paramListView().setAdapter(paramAdapter);
        
        setOnClickListeners(this, new int[]{R.id.tv_order_ship});
        
        // Must run after the adapter is created, because DetailObserver ends in showParams, which
        // uses paramAdapter.
        loadDetail();
    }
    
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_ship://华贝发货
                shipOrder();
                break;
        }
    }
    
    private TextView statusView() {
        return findView(R.id.tv_order_status);
    }
    
    private TextView snView() {
        return findView(R.id.tv_order_sn);
    }
    
    private TextView buyerNameView() {
        return findView(R.id.tv_buyer_name);
    }
    
    private TextView buyerPhoneView() {
        return findView(R.id.tv_buyer_phone);
    }
    
    private RecyclerView paramListView() {
        return findView(R.id.rv_params);
    }
    
    private TextView payableView() {
        return findView(R.id.tv_order_payable);
    }
    
    private TextView realPayView() {
        return findView(R.id.tv_order_real_pay);
    }
    
    private TextView totalView() {
        return findView(R.id.tv_total);
    }
    
    private TextView createTimeView() {
        return findView(R.id.tv_order_create_time);
    }
    
    private TextView sendTimeView() {
        return findView(R.id.tv_send_time);
    }
    
    private TextView shipHintView() {
        return findView(R.id.tv_ship_hint);
    }
    
    void bindDetail(OrderDetailModel.ResultBean result) {
        // Statuses 1 and 2 show the ship button and its hint, and every other status hides both.
        if (2 == result.getStatus() || 1 == result.getStatus()) {
            findView(R.id.tv_order_ship).setVisibility(View.VISIBLE);
            shipHintView().setVisibility(View.VISIBLE);
        } else {
            findView(R.id.tv_order_ship).setVisibility(View.GONE);
            shipHintView().setVisibility(View.GONE);
        }
        buyerNameView().setText(String.format("客户姓名: %1$s", result.getBuyerName()));
        buyerPhoneView().setText(String.format("电话: %1$s", result.getBuyerPhone()));
        totalView().setText(String.format("总计: %1$s", result.getPayMoney()));
        snView().setText(String.format("订单编号: %1$s", result.getSn()));
        // Status 2 gets the fixed "等待发货" label. Other statuses go through OrderStatus.parse.
        statusView().setText(String.format("订单状态: %1$s", 2 == result.getStatus() ? "等待发货" : OrderStatus.parse(result.getStatus()).getDesc()));
        // createAt is scaled by 1000L before formatting. For example, 1500000000 becomes
        // 1500000000000, and the long literal keeps the product out of int range.
        createTimeView().setText(String.format("成交时间: %1$s", UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", result.getCreateAt() * 1000L)));
        payableView().setText(String.format("应付款: %1$s", result.getPayMoney()));
        realPayView().setText(String.format("实付款: %1$s", result.getRealPayMoney()));
        // A send time of zero or less shows "未发货" instead of a formatted date.
        sendTimeView().setText(String.format("发货时间: %1$s", result.getSendTime() > 0 ? UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", result.getSendTime() * 1000L) : "未发货"));
    }
    
    void showParams(List<ParamModel> models) {
        paramAdapter.setData(models);
    }
    
    /**
     * Package-visible so ShipResultSubscriber can reload after shipping. The chain runs the detail
     * request, then flatMap to custom parameters, then the schedulers, then binding to this
     * activity's lifecycle. Each call starts a fresh pair of requests.
     */
    final void loadDetail() {
        NetManager.create(Order.class).detail(new OrderParams.Detail(orderSn))
                  .flatMap(new CustomParamFetcher(this)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.bindToLifecycle(this))
                  .subscribe(new DetailObserver(this));
    }
    
    private void shipOrder() {
        // Subscribes through RxManager with showLoading true and cancelable false, so the shared
        // dialog shows while the finish request runs.
        RxManager.getInstance().subscribe(this, NetManager.create(Order.class).finish(new OrderParams.Detail(orderSn)), new ShipResultSubscriber(this, true, false));
    }
    
    final void hideLoading() {
        // Also reveals the content child hidden in initData, so the first finished load makes the
        // screen visible.
        UIHelper.safeDismissDialog(loadingDialog);
        contentLayout.getChildAt(1).setVisibility(View.VISIBLE);
    }
    
    /**
     * The dialog is built once and shown again on later calls.
     */
    final void showLoading() {
        if (null == loadingDialog)
            loadingDialog = UIHelper.createLoadingDialog(this, "请耐心等待");
        loadingDialog.show();
    }
}
