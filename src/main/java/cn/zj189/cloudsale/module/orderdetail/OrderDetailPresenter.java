/*
 * Drives the order detail screen. It requests the order from the server, keeps the returned bean,
 * and writes every field, visibility and hint into the OrderDetailView it was built with. Each
 * user action either starts a request through NetManager and RxManager or opens another screen;
 * the actions cover menu choices, price changes, closing, reminders, logistics edits, sharing and
 * saving a view as an image. Requests hand their result to a small subscriber class that is given
 * this presenter. The bound order in orderBean is shared state. Most actions read it without a
 * null check, so bindOrder must run first; onMenuClick and submitLogistics handle its absence.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.contact.Contact;
import cn.zj189.cloudsale.api.contact.ContactParams;
import cn.zj189.cloudsale.api.order.Order;
import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.api.pay.Pay;
import cn.zj189.cloudsale.api.pay.PayParams;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.model.AdminOrderPhotoModel;
import cn.zj189.cloudsale.model.OrderDetailModel;
import cn.zj189.cloudsale.module.networkregister.CardType;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.SPUtils;
import cn.zj189.cloudsale.util.ShareUtil;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.view.CommonToolBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class OrderDetailPresenter implements OrderDetailPresenter2, CommonToolBar.MenuClickListener {
    private OrderDetailModel.ResultBean orderBean;
    OrderDetailView view;
    /**
     * A negative value means no price is held, and refreshOrder then asks the server for a
     * minimum; once the value is zero or more, refreshOrder shows the range at once.
     */
    double modifiedPrice = -1;
    /**
     * Used by formatTime; the pattern gives 24-hour time in the device's default locale and time
     * zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Label texts read from the tip and date views on the first bindOrder, kept so later binds can
     * rebuild those texts instead of appending to them again.
     */
    private String tipLabel;
    private String dateLabel;

    /**
     * Registers itself with the view right away, so the view and presenter refer to each other
     * from construction on.
     */
    public OrderDetailPresenter(OrderDetailView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void showErrorMessage(String sn) {
        // Requests the old-style pay QR code for the given order number; PayQrCodeSubscriber,
        // given this presenter, receives the response.
        RxManager.getInstance().subscribe(this.view, NetManager.create(Pay.class).getOldQrCode(new PayParams.Old(sn)), new PayQrCodeSubscriber(this, true, false));
    }

    @Override
    public void refreshOrder() {
        // Example: with modifiedPrice 50, sum price 100 and shipping 10, the view gets the range
        // 50 to 110 without a request. This branch reads orderBean, so an order must be bound.
        if (this.modifiedPrice < 0.0d) {
            RxManager.getInstance().subscribe(this.view, NetManager.create(Order.class).minimum(new OrderParams.Detail(this.view.getReceiverName())), new PriceCheckSubscriber(this, true, false));
        } else {
            this.view.showPriceRange(this.modifiedPrice, this.orderBean.getSumPrice() + this.orderBean.getShippingFee());
        }
    }

    @Override
    public void cancelOrder() {
        // Sends a remind request for the order identified by the view's receiver-name value;
        // RemindDeliverySubscriber handles the reply.
        RxManager.getInstance().subscribe(this.view, NetManager.create(Order.class).remind(new OrderParams.Detail(this.view.getReceiverName())), new RemindDeliverySubscriber(this, true, false));
    }

    @Override
    public void confirmReceipt(String productId) {
        // Picks the destination by order type. Event and seckill orders open a web page with
        // "&mobile=1" added to the URL; any other type opens the native product page with the
        // order's company and class model.
        switch (OrderParams.OrderType.Companion.parse(this.orderBean.getType())) {
            case EVENT:
                CommonsUtils.toWeb(this.view.getBaseFragment().getActivity(), HtmlUrlUtils.getURL_Promotion_EventsInvitation_Detail(productId) + "&mobile=1", false);
                return;
            case SECKILL:
                CommonsUtils.toWeb(this.view.getBaseFragment().getActivity(), HtmlUrlUtils.getURL_Promotion_Seckill_Product_Detail(productId, this.orderBean.getCompanyId(), this.orderBean.getClassModel()) + "&mobile=1", false);
                return;
            default:
                CommonsUtils.toProduct(this.view.getBaseFragment().getActivity(), productId, this.orderBean.getCompanyId(), false, this.orderBean.getClassModel());
                return;
        }
    }

    @Override
    public void showPayDialog() {
        // Unlike most requests here, this id comes from the bound order, so bindOrder must already
        // have run.
        String id = this.orderBean.getId();
        OrderParams.Detail param = new OrderParams.Detail(id);
        param.setSource("Android");
        io.reactivex.Observable service = NetManager.create(Order.class).orderTrace(param);
        io.reactivex.Observable service1 = NetManager.create(Order.class).orderProcess(param);
        HashMap map = new HashMap<>();
        // merge subscribes to the trace and process requests together and passes each result on as
        // it arrives, so their order is not fixed; the empty map goes to OrderTraceSubscriber with
        // them.
        io.reactivex.Observable.merge(service, service1).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.bindToLifecycle(this.view)).subscribe(new OrderTraceSubscriber(this, true, true, map));
    }

    @Override
    public void setOrderCode(String code) {
        // Closes the order with the given code; the request is built from the view's receiver-name
        // value rather than from the bound order.
        RxManager.getInstance().subscribe(this.view, NetManager.create(Order.class).close(new OrderParams.Close(this.view.getReceiverName(), code)), new CloseOrderSubscriber(this, true, false));
    }

    @Override
    public void reloadData() {
        // Shares the order as a web link with a fixed title, the order number as the text, the
        // order URL, and the signed-in user's portrait as the image.
        ShareUtil.Companion.getInstance().shareMain(this.view.getBaseFragment().getActivity(), ShareUtil.Companion.getTYPE_WEB(), "浙江云销平台订单", "订单号：" + this.orderBean.getSn(), HtmlUrlUtils.getURL_SK_Order(String.valueOf(this.orderBean.getSn())), SKApplication.getUserModel().getUser().getPortrait(), null, null);
    }

    @Override
    public void onRefundClick() {
        CommonsUtils.toLogistics(this.view.getBaseFragment(), String.valueOf(this.orderBean.getSn()));
    }

    @Override
    public void deleteOrder() {
        // Loads the contact list of the order's source company; ContactSubscriber receives the
        // result.
        RxManager.getInstance().subscribe(this.view, NetManager.create(Contact.class).list(ContactParams.Companion.setCompanyId(this.orderBean.getSourceCompanyId())), new ContactSubscriber(this, true, false));
    }

    @Override
    public boolean isEditable() {
        // True only for the three listed class models; comparing with the constant first keeps a
        // null class model from throwing.
        return "dianxin".equals(this.orderBean.getClassModel()) || "dianxinMix".equals(this.orderBean.getClassModel()) || "dianxinSelf".equals(this.orderBean.getClassModel());
    }

    @Override
    public void onPageHidden() {
    }

    @Override
    public void onMenuClick(View v) {
        // With no order bound yet, only Reload is offered, so the user can retry loading.
        if (this.orderBean == null) {
            this.view.showMenuOptions(new OrderDetailMenuOption[]{OrderDetailMenuOption.Reload});
            return;
        }
        switch (OrderStatus.parse(this.orderBean.getStatus())) {
            case WAIT_SEND:
                this.view.showMenuOptions(OrderDetailMenuOption.Home, OrderDetailMenuOption.Reload, OrderDetailMenuOption.Alert, OrderDetailMenuOption.Share);
                return;
            case WAIT_PAY:
                // Unpaid orders of the HUA_BEI type get no Pay option; all other unpaid orders get
                // it.
                if (OrderParams.OrderType.HUA_BEI.getType().intValue() == this.orderBean.getType()) {
                    this.view.showMenuOptions(OrderDetailMenuOption.Home, OrderDetailMenuOption.Reload, OrderDetailMenuOption.Close, OrderDetailMenuOption.Share);
                    return;
                } else {
                    this.view.showMenuOptions(OrderDetailMenuOption.Home, OrderDetailMenuOption.Reload, OrderDetailMenuOption.Close, OrderDetailMenuOption.Pay, OrderDetailMenuOption.Share);
                    return;
                }
            case CLOSED:
            case REFUNDING:
            case REFUNDED:
            case LOCKING:
                this.view.showMenuOptions(OrderDetailMenuOption.Home, OrderDetailMenuOption.Reload, OrderDetailMenuOption.Share);
                return;
            case FINISHED:
            case SENDED:
                this.view.showMenuOptions(OrderDetailMenuOption.Home, OrderDetailMenuOption.Reload, OrderDetailMenuOption.Logistics, OrderDetailMenuOption.Share);
                return;
            // Any other status shows no menu at all.
            default:
                return;
        }
    }

    private void bindExtraInfo(OrderDetailModel.ResultBean bean) {
        OrderDetailModel.ResultBean.ExtraInfoBean extraInfoModel = bean.getExtraInfo();
        // Without extra info, both the photo layout and the identity layout are hidden.
        if (extraInfoModel == null) {
            this.view.getBackLayout().setVisibility(View.GONE);
            this.view.getCountdownLayout().setVisibility(View.GONE);
            return;
        }
        List<AdminOrderPhotoModel> mAdminOrderPhotoModels = new ArrayList<>();
        String photoHandAttachmentUrl = extraInfoModel.getIdenPhotoHandUrl();
        String photoPositiveUrl = extraInfoModel.getIdenPhotoFaceUrl();
        String photoBackUrl = extraInfoModel.getIdenPhotoBackUrl();
        String bankcardPhotoUrl = extraInfoModel.getBankcardPhotoUrl();
        // Photos are added in a fixed order with fixed ids, so an id does not shift when an
        // earlier photo is missing: with only back and bank card URLs, the list holds ids 1 and 3.
        if (!TextUtils.isEmpty(photoPositiveUrl)) {
            AdminOrderPhotoModel model = new AdminOrderPhotoModel();
            model.setId(0);
            model.setUrl(photoPositiveUrl);
            model.setName("正面");
            mAdminOrderPhotoModels.add(model);
        }
        if (!TextUtils.isEmpty(photoBackUrl)) {
            AdminOrderPhotoModel model2 = new AdminOrderPhotoModel();
            model2.setId(1);
            model2.setUrl(photoBackUrl);
            model2.setName("背面");
            mAdminOrderPhotoModels.add(model2);
        }
        if (!TextUtils.isEmpty(photoHandAttachmentUrl)) {
            AdminOrderPhotoModel model3 = new AdminOrderPhotoModel();
            model3.setId(2);
            model3.setUrl(photoHandAttachmentUrl);
            model3.setName("免冠");
            mAdminOrderPhotoModels.add(model3);
        }
        if (!TextUtils.isEmpty(bankcardPhotoUrl)) {
            AdminOrderPhotoModel model4 = new AdminOrderPhotoModel();
            model4.setId(3);
            model4.setUrl(bankcardPhotoUrl);
            model4.setName("银行卡");
            mAdminOrderPhotoModels.add(model4);
        }
        // The layout from getCountdownLayout holds the photos here and is shown only when at least
        // one URL was present.
        if (mAdminOrderPhotoModels.size() > 0) {
            this.view.getCountdownLayout().setVisibility(View.VISIBLE);
            this.view.showPhotos(mAdminOrderPhotoModels);
        } else {
            this.view.getCountdownLayout().setVisibility(View.GONE);
        }
        // Without a card type, the identity block stays hidden even when photos are shown.
        if (TextUtils.isEmpty(extraInfoModel.getCardType())) {
            this.view.getBackLayout().setVisibility(View.GONE);
            return;
        }
        String name;
        String cardId;
        // Passport names join first and second name with no separator. Enterprise cards show the
        // credit code instead of an id number. Every other type uses the real name and the id
        // card.
        if (extraInfoModel.getCardType().equals(CardType.PASSPORT.getType())) {
            name = extraInfoModel.getFirstName() + extraInfoModel.getSecondName();
            cardId = extraInfoModel.getIdCard();
        } else if (extraInfoModel.getCardType().equals(CardType.ENTERPRISE.getType())) {
            name = extraInfoModel.getBuyerRealName();
            cardId = extraInfoModel.getCreditCode();
        } else {
            name = extraInfoModel.getBuyerRealName();
            cardId = extraInfoModel.getIdCard();
        }
        this.view.getServiceView().setText(String.format("姓名：%s", name));
        this.view.getTotalView().setText(String.format("证件号码：%s", cardId));
        this.view.getBackLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void loadOrderDetail() {
        // Requests the detail by the view's receiver-name value, transforms it through
        // OrderDetailFlatMap, applies the shared schedulers and binds the chain to the view's
        // lifecycle; OrderDetailObserver receives the outcome.
        NetManager.create(Order.class).detail(new OrderParams.Detail(this.view.getReceiverName())).flatMap(new OrderDetailFlatMap(this)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.bindToLifecycle(this.view)).subscribe(new OrderDetailObserver(this));
    }

    @Override
    public void submitLogistics(String code, String supplier, String sn) {
        // Guarded because the request needs the bound order's id; without an order, the user is
        // asked to refresh first.
        if (this.orderBean != null) {
            RxManager.getInstance().subscribe(this.view, NetManager.create(Order.class).modifyNo(new OrderParams.ModifyNo(this.orderBean.getId(), code, supplier, sn)), new ResponseSubscriber(this, true, false));
        } else {
            UIHelper.showToast("由于未能获取订单详情，请先尝试刷新该界面");
        }
    }

    /**
     * Stores the order and then fills every detail view from it. It runs again on each reload, so
     * each optional view is set either visible or gone in its branches. It expects a non-null
     * buyer phone and product list.
     */
    void bindOrder(OrderDetailModel.ResultBean data) {
        String tip;
        this.orderBean = data;
        this.view.setOrderBean(data);
        this.view.getTraceLayout().setVisibility(View.VISIBLE);
        this.view.getPayView().setText(String.format(UIHelper.getString(R.string.order_buyername), data.getBuyerName()));
        this.view.getFreightView().setText(String.format(UIHelper.getString(R.string.order_buyer_phone), data.getBuyerPhone()));
        UIHelper.copyTextListener(this.view.getFreightView(), false, data.getBuyerPhone(), "电话号码复制成功！");
        // The address line is hidden when it is empty or when it only repeats the phone number.
        if (data.getBuyerPhone().equals(data.getBuyerAddress()) || TextUtils.isEmpty(data.getBuyerAddress())) {
            this.view.getTimeView().setVisibility(View.GONE);
        } else {
            this.view.getTimeView().setText(String.format(UIHelper.getString(R.string.buyer_address), data.getBuyerAddress()));
            this.view.getTimeView().setVisibility(View.VISIBLE);
        }
        this.view.getPriceView().setText(String.format(UIHelper.getString(R.string.order_source), data.getSourceCompanyName()));
        bindExtraInfo(data);
        this.view.getRefundView().setText(String.format(UIHelper.getString(R.string.order_orderno), Long.valueOf(data.getSn())));
        UIHelper.copyTextListener(this.view.getRefundView(), false, String.valueOf(data.getSn()), "订单号复制成功！");
        this.view.getOrderNoView().setText(String.format(UIHelper.getString(R.string.order_total), UIHelper.formatPrice(data.getPayMoney())));
        this.view.getCloseView().setText(String.format(UIHelper.getString(R.string.order_real), UIHelper.formatPrice(data.getRealPayMoney())));
        // One stored flag, default false, gates both the commission line and the coin line.
        boolean visibleValue = (Boolean) SPUtils.get("COMMISSION_STATUS", false);
        if (data.getSumCommission() <= 0.0d || !visibleValue) {
            this.view.getRemarkView().setVisibility(View.GONE);
        } else {
            this.view.getRemarkView().setVisibility(View.VISIBLE);
            this.view.getRemarkView().setText(String.format(UIHelper.getString(R.string.order_commission), UIHelper.formatPrice(data.getSumCommission())));
        }
        // Coins are summed over all products, so 30 and 20 give 50; the line shows only when the
        // sum is positive and the flag is set.
        int sumCoin = 0;
        for (OrderDetailModel.ResultBean.ProductsBean p : data.getProducts()) {
            sumCoin += p.getIntegral();
        }
        if (sumCoin <= 0 || !visibleValue) {
            this.view.getStatusView().setVisibility(View.GONE);
        } else {
            this.view.getStatusView().setVisibility(View.VISIBLE);
            this.view.getStatusView().setText(String.format(UIHelper.getString(R.string.order_coin), Integer.valueOf(sumCoin)));
        }
        // Creation time arrives in seconds and is cast to long before multiplying by 1000, so the
        // milliseconds are computed in long arithmetic. formatTime yields an empty string for
        // zero, which hides the hint views.
        this.view.getDiscountView().setText(String.format(UIHelper.getString(R.string.order_time), formatTime(((long) data.getCreateAt()) * 1000)));
        if (TextUtils.isEmpty(data.getInnerCode())) {
            this.view.getConfirmView().setVisibility(View.GONE);
        } else {
            this.view.getConfirmView().setVisibility(View.VISIBLE);
            this.view.getConfirmView().setText(String.format(UIHelper.getString(R.string.inner_code), data.getInnerCode()));
        }
        this.view.showReceiverName(data.getPaySupport());
        OrderStatus status = OrderStatus.parse(data.getStatus());
        this.view.getReceiverView().setText(String.format(UIHelper.getString(R.string.order_receiver), status.getDesc()));
        this.view.getLogisticsView().setVisibility(status == OrderStatus.WAIT_PAY ? View.VISIBLE : View.GONE);
        // Only unpaid orders keep the bottom bar and show the logistics view used for the
        // countdown.
        if (status != OrderStatus.WAIT_PAY) {
            this.view.hideBottomBar();
        }
        long limit;
        long time;
        // Statuses not listed here leave both hint views as they were.
        switch (status) {
            case WAIT_SEND:
                // Cash-on-delivery style pay support shows the status text, free-channel orders
                // hide the send hint, and others show the pay time.
                if ("cod".equals(data.getPaySupport()) || "both".equalsIgnoreCase(data.getPaySupport())) {
                    showSendHint(OrderStatus.WAIT_SEND.getDesc());
                } else if ("free".equalsIgnoreCase(data.getChannel())) {
                    this.view.getCountView().setVisibility(View.GONE);
                } else {
                    showSendHint(formatTime(((long) data.getPayTime()) * 1000));
                }
                showStatusHint(OrderStatus.WAIT_SEND.getDesc());
                break;
            case WAIT_PAY:
                showSendHint(OrderStatus.WAIT_PAY.getDesc());
                showStatusHint(OrderStatus.WAIT_PAY.getDesc());
                // Remaining time in milliseconds: an expiry 600 seconds ahead gives 600000, which
                // starts the countdown. Zero or less shows a fixed notice in the same view
                // instead.
                limit = (((long) data.getExpireAt()) * 1000) - System.currentTimeMillis();
                if (limit > 0) {
                    this.view.startCountDown(limit);
                    break;
                }
                this.view.getLogisticsView().setText("订单已失效");
                break;
            case FINISHED:
            case CLOSED:
            case REFUNDING:
            case REFUNDED:
            case LOCKING:
                showSendHint(status.getDesc());
                showStatusHint(status.getDesc());
                break;
            case SENDED:
                if ("cod".equals(data.getPaySupport()) || "both".equalsIgnoreCase(data.getPaySupport())) {
                    showSendHint(OrderStatus.SENDED.getDesc());
                } else {
                    showSendHint(formatTime(((long) data.getPayTime()) * 1000));
                }
                time = data.getSendTime();
                // A send time of zero or less has not been set, so a placeholder hint is shown
                // instead of a date.
                if (time <= 0) {
                    showStatusHint("等待更新");
                    break;
                } else {
                    showStatusHint(formatTime(time * 1000));
                    break;
                }
        }
        // The label text first found in the view is restored and the company is added after it.
        if (this.tipLabel == null) {
            // Read only once, while the view still holds its layout text; a later read would pick
            // up text with a company already appended.
            this.tipLabel = this.view.getTipView().getText().toString();
        }
        if (this.dateLabel == null) {
            this.dateLabel = this.view.getDateView().getText().toString();
        }
        if (TextUtils.isEmpty(data.getLogisticsComp())) {
            this.view.getTipView().setVisibility(View.GONE);
        } else {
            this.view.getTipView().setVisibility(View.VISIBLE);
            this.view.getTipView().setText(this.tipLabel);
            this.view.getTipView().append(data.getLogisticsComp());
        }
        if (TextUtils.isEmpty(data.getShippingCode())) {
            this.view.getDateView().setVisibility(View.GONE);
        } else {
            this.view.getDateView().setVisibility(View.VISIBLE);
            this.view.getDateView().setText(this.dateLabel);
            this.view.getDateView().append(data.getShippingCode());
        }
        this.view.showProducts(data.getProducts());
        this.view.getStatusTipView().setText(String.format(UIHelper.getString(R.string.order_product_nums), Integer.valueOf(data.getSumAmount())));
        this.view.getNameView().setText(UIHelper.formatPrice(Double.valueOf(data.getPayMoney()).toString()));
        // The bottom layout depends on the channel being "cod", not on pay support as the hints
        // above do.
        if (OrderStatus.WAIT_SEND == status && "cod".equals(data.getChannel())) {
            this.view.getBottomLayout().setVisibility(View.VISIBLE);
        } else {
            this.view.getBottomLayout().setVisibility(View.GONE);
        }
        this.view.hideAllButtons();
        // Order type 2 is a registration event order
        if ((status == OrderStatus.WAIT_SEND || status == OrderStatus.SENDED || status == OrderStatus.FINISHED) && 2 == this.orderBean.getType()) {
            // Uses the first product's name, so such orders need at least one product; the payload
            // joins a fixed prefix with the order number.
            this.view.showPayInfo("SK-REGISTRATION_EVENT:" + this.orderBean.getSn(), ((OrderDetailModel.ResultBean.ProductsBean) data.getProducts().get(0)).getProductName(), this.orderBean.getBuyerName() + " " + this.orderBean.getBuyerPhone());
        }
        OrderDetailModel.ResultBean.OutOrderInfo outOrderInfoModel = data.getOutOrderInfo();
        // The outer order block appears only with an outer order number; the asset number and the
        // transaction number each toggle their own row.
        if (outOrderInfoModel == null || TextUtils.isEmpty(outOrderInfoModel.getOutOrderNo())) {
            this.view.getParamLayout().setVisibility(View.GONE);
        } else {
            this.view.getParamLayout().setVisibility(View.VISIBLE);
            tip = outOrderInfoModel.getAssetNo();
            if (TextUtils.isEmpty(tip)) {
                this.view.getPriceLayout().setVisibility(View.GONE);
            } else {
                this.view.getPriceLayout().setVisibility(View.VISIBLE);
                this.view.getAddressView().setText(tip);
            }
            String cancelOrderNo = outOrderInfoModel.getOutOrderNo();
            if (TextUtils.isEmpty(cancelOrderNo)) {
                this.view.getRefundLayout().setVisibility(View.GONE);
            } else {
                this.view.getRefundLayout().setVisibility(View.VISIBLE);
                this.view.getCancelView().setText(cancelOrderNo);
            }
            String shareOrderNo = outOrderInfoModel.getOutTranscationNo();
            if (TextUtils.isEmpty(shareOrderNo)) {
                this.view.getProductLayout().setVisibility(View.GONE);
            } else {
                this.view.getProductLayout().setVisibility(View.VISIBLE);
                this.view.getShareView().setText(shareOrderNo);
            }
        }
        View deliveryView = this.view.getDeliveryView();
        // Visible only for "dianxinStock" orders that carry a last order sn.
        deliveryView.setVisibility(!"dianxinStock".equals(this.orderBean.getClassModel()) || TextUtils.isEmpty(this.orderBean.getLastSgOrderSn()) ? View.GONE : View.VISIBLE);
    }

    private void showStatusHint(String text) {
        TextView statusHintView = this.view.getPhoneView();
        // Empty text, such as formatTime's result for a missing time, hides the view instead of
        // showing an empty hint.
        if (TextUtils.isEmpty(text)) {
            statusHintView.setVisibility(View.GONE);
            return;
        }
        statusHintView.setVisibility(View.VISIBLE);
        statusHintView.setText(String.format(UIHelper.getString(R.string.order_status_hint), text));
    }

    private void showSendHint(String text) {
        TextView sendHintView = this.view.getCountView();
        if (TextUtils.isEmpty(text)) {
            sendHintView.setVisibility(View.GONE);
            return;
        }
        sendHintView.setVisibility(View.VISIBLE);
        sendHintView.setText(String.format(UIHelper.getString(R.string.order_send_hint), text));
    }

    @Override
    public void setRefreshing(boolean animating) {
        if (animating) {
            this.view.showLoading();
            // Shows loading and waits two seconds before TimerTickConsumer runs on the main
            // thread; passing false loads the detail straight away instead.
            io.reactivex.Observable.timer(2L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new TimerTickConsumer(this));
            return;
        }
        loadOrderDetail();
    }

    @Override
    public void changeTotalPrice(double price) {
        // Sends the new total with the order identified by the view's receiver-name value;
        // PriceModifySubscriber handles the reply.
        RxManager.getInstance().subscribe(this.view, NetManager.create(Order.class).change(new OrderParams.Change(Double.valueOf(price), this.view.getReceiverName())), new PriceModifySubscriber(this, true, false));
    }

    @Override
    public void showCopyMenu(View v, String fileName) {
        FileOutputStream fileOut = null;
        try {
            // Draws the view into a bitmap, writes it as a full-quality JPEG under the photo
            // directory, then adds the file to the album. The file name comes from fileName's hash
            // code, so the same name writes the same file again.
            Bitmap bitmap = ImageUtil.getBitmapFromView(v, v.getTop());
            File imageFile = new File(FilesPath.PHOTO_DIR, "活动二维码-" + fileName.hashCode() + ".jpeg");
            fileOut = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOut);
            fileOut.flush();
            // The bitmap is recycled only after compress has written it and the stream is flushed.
            bitmap.recycle();
            CommonsUtils.saveToAlbum(this.view.getBaseFragment().getContext(), imageFile);
            UIHelper.showToast("保存成功");
        } catch (IOException e) {
            UIHelper.showToast("保存失败");
            LogUtils.e("Exception:%s", e);
        } finally {
            if (fileOut != null) {
                try {
                    fileOut.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
        }
    }

    private String formatTime(long ms) {
        // Zero or negative times give an empty string rather than a date near the epoch.
        if (ms <= 0) {
            return "";
        }
        return this.dateFormat.format(Long.valueOf(ms));
    }
}
