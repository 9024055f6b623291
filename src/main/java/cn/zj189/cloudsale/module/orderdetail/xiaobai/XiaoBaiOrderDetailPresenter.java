package cn.zj189.cloudsale.module.orderdetail.xiaobai;

import android.text.TextUtils;
import android.view.View;

import cn.zj189.cloudsale.api.contact.Contact;
import cn.zj189.cloudsale.api.contact.ContactParams;
import cn.zj189.cloudsale.api.order.Order;
import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.model.AdminOrderPhotoModel;
import cn.zj189.cloudsale.model.OrderDetailModel;
import cn.zj189.cloudsale.module.orderdetail.OrderStatus;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.UIHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loads one Xiaobai order by the view's sn and fills the detail views. The contact view calls the
 * order's provider, the cancel button closes an unpaid order, and every change reloads the detail.
 */
public class XiaoBaiOrderDetailPresenter implements OrderDetailPresenter {

    OrderDetailView view;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public XiaoBaiOrderDetailPresenter(OrderDetailView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        RxManager.getInstance().subscribe(
                view,
                NetManager.create(Order.class).detail(new OrderParams.Detail(view.getOrderSn())),
                new DetailSubscriber(this, true, false)
        );
    }

    @Override
    public void refresh() {
        start();
    }

    /**
     * Renders the whole detail; it runs again after each reload, so every view is overwritten.
     */
    void showDetail(OrderDetailModel model) {
        final OrderDetailModel.ResultBean order = model.getResult();
        if (order == null) {
            UIHelper.showToast("无法获取该订单的详情");
            return;
        }

        view.snView().setText(String.format("订单编号：%s", order.getSn()));
        view.copyButton().setOnClickListener(new OrderIdCopyListener(this, order));
        OrderStatus status = OrderStatus.parse(order.getStatus());
        view.statusView().setText(status.getDesc());
        view.createTimeView().setText(String.format("下单时间：%s", formatTime(order.getCreateAt() * 1000L)));
        // A send time of zero or less means the order has not shipped yet.
        long sendTime = order.getSendTime();
        view.sendTimeView().setText(String.format("发货时间：%s", sendTime <= 0 ? "等待更新" : formatTime(sendTime * 1000L)));

        view.receiverView().setText(String.format("收货人：%s", order.getBuyerName()));
        view.phoneView().setText(String.format("联系电话：%s", order.getBuyerPhone()));
        view.addressView().setText(String.format("收货地址：%s", order.getBuyerAddress()));
        view.deliveryView().setText(String.format("配送方式：%s",
                TextUtils.isEmpty(order.getLogisticsComp()) ? "无" : order.getLogisticsComp()));
        view.sourceView().setText(String.format("订单来源：%s", order.getSourceCompanyName()));
        view.companyNameView().setText(order.getSourceCompanyName());
        view.contactView().setOnClickListener(new SourceCompanyClickListener(this, order));

        // The inner code is the only remark an order carries; without one the line is hidden.
        if (TextUtils.isEmpty(order.getInnerCode())) {
            view.remarkView().setVisibility(View.GONE);
        } else {
            view.remarkView().setVisibility(View.VISIBLE);
            view.remarkView().setText(String.format("备注：%s", order.getInnerCode()));
        }

        // The first product stands for the order: its image, name and spec.
        List<OrderDetailModel.ResultBean.ProductsBean> products = order.getProducts();
        if (products != null && !products.isEmpty()) {
            OrderDetailModel.ResultBean.ProductsBean product = products.get(0);
            ImageLoader.load(view.photoView().getContext(), product.getImagePath(), view.photoView());
            view.paramView().setText(TextUtils.isEmpty(product.getSku())
                    ? product.getProductName() : product.getProductName() + " " + product.getSku());
        }
        view.totalView().setText(String.format("共%s件商品", order.getSumAmount()));
        view.payableView().setText(String.format("应付金额：%s", UIHelper.formatPrice(order.getPayMoney())));
        view.realPayView().setText(String.format("实付金额：%s", UIHelper.formatPrice(order.getRealPayMoney())));
        // The discount is what the real payment falls short of the payable amount.
        double discount = Double.parseDouble(order.getPayMoney()) - Double.parseDouble(order.getRealPayMoney());
        view.discountView().setText(String.format("优惠金额：%s", UIHelper.formatPrice(discount)));

        OrderDetailModel.ResultBean.ExtraInfoBean extraInfo = order.getExtraInfo();
        List<AdminOrderPhotoModel> photos = new ArrayList<>();
        if (extraInfo != null) {
            view.buyerNameView().setText(String.format("机主姓名：%s",
                    TextUtils.isEmpty(extraInfo.getBuyerRealName()) ? order.getBuyerName() : extraInfo.getBuyerRealName()));
            // Same fixed ids as the admin order detail: face 0, back 1, hand 2.
            addPhoto(photos, 0, extraInfo.getIdenPhotoFaceUrl(), "正面");
            addPhoto(photos, 1, extraInfo.getIdenPhotoBackUrl(), "背面");
            addPhoto(photos, 2, extraInfo.getIdenPhotoHandUrl(), "手持");
        } else {
            view.buyerNameView().setText(String.format("机主姓名：%s", order.getBuyerName()));
        }
        view.showPhotos(photos);

        // Only an unpaid order can be cancelled, so the bottom bar shows for that status alone.
        if (status == OrderStatus.WAIT_PAY) {
            view.bottomBar().setVisibility(View.VISIBLE);
            view.cancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelOrder(order.getSn());
                }
            });
        } else {
            view.bottomBar().setVisibility(View.GONE);
        }
    }

    private void addPhoto(List<AdminOrderPhotoModel> photos, int id, String url, String name) {
        if (!TextUtils.isEmpty(url)) {
            AdminOrderPhotoModel model = new AdminOrderPhotoModel();
            model.setId(id);
            model.setUrl(url);
            model.setName(name);
            photos.add(model);
        }
    }

    /**
     * Closes the order; RefreshSubscriber reloads the detail when the request returns.
     */
    private void cancelOrder(String sn) {
        RxManager.getInstance().subscribe(
                view,
                NetManager.create(Order.class).close(new OrderParams.Close(sn, "")),
                new RefreshSubscriber(this, true, false)
        );
    }

    void copyOrderId(String id) {
        UIHelper.copyText(view.snView().getContext(), id, "订单号复制成功！");
    }

    /**
     * Fetches the provider's staff; ContactSubscriber hands them to the view, which dials the first.
     */
    void openSourceCompany(String companyId) {
        RxManager.getInstance().subscribe(
                view,
                NetManager.create(Contact.class).list(ContactParams.Companion.setCompanyId(companyId)),
                new ContactSubscriber(this, true, false)
        );
    }

    /**
     * Takes milliseconds. Zero or less gives "订单异常" instead of the epoch.
     */
    private String formatTime(long millis) {
        if (millis <= 0) return "订单异常";
        return format.format(millis);
    }
}
