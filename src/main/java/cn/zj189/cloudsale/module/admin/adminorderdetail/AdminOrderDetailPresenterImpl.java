/*
 * Presents an admin view of one order: it fetches the order detail, fills the view's text fields,
 * photo list and action buttons from it, and sends edits, audit decisions, close requests and
 * contact lookups to the order and contact services. Every network call is subscribed through
 * RxManager with one of the package's subscriber classes. The calls that change the order (close,
 * modify, audit) reload the detail on a zero status, so the view is rebuilt from the server's
 * copy. The cached orderDetail is set only by setOrderDetail, so the methods that read it need a
 * completed load first.
 */
package cn.zj189.cloudsale.module.admin.adminorderdetail;

import cn.zj189.cloudsale.R;
import android.text.TextUtils;
import android.view.View;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.contact.Contact;
import cn.zj189.cloudsale.api.contact.ContactParams;
import cn.zj189.cloudsale.api.order.FlowStatus;
import cn.zj189.cloudsale.api.order.Order;
import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.model.AdminOrderPhotoModel;
import cn.zj189.cloudsale.model.OrderDetailModel;
import cn.zj189.cloudsale.module.orderdetail.AssureType;
import cn.zj189.cloudsale.module.orderdetail.InvoiceType;
import cn.zj189.cloudsale.module.orderdetail.OrderStatus;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.UIHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("ConstantConditions")
public class AdminOrderDetailPresenterImpl implements AdminOrderDetailPresenter {

    AdminOrderDetailView view;
    /**
     * Last detail delivered by OrderDetailSubscriber; it stays null until the first successful
     * load and is replaced as a whole on each reload.
     */
    private OrderDetailModel.ResultBean orderDetail;
    /**
     * Renders epoch milliseconds in the device locale; server times arrive in seconds and are
     * multiplied by 1000 before they reach it.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public AdminOrderDetailPresenterImpl(AdminOrderDetailView view) {
        this.view = view;
        // Registers itself with the view so the view can call back into the presenter.
        view.setPresenter(this);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void requestProductCode(String oid) {
        // Chooses where to open the product by order type. Event and seckill orders open a web
        // page with a mobile flag appended to the URL. Any other type opens the native product
        // screen with the order's company and class model.
        switch (OrderParams.OrderType.Companion.parse(orderDetail.getType())) {
            case EVENT:
                CommonsUtils.toWeb(view.asFragment().getActivity(), HtmlUrlUtils.getURL_Promotion_EventsInvitation_Detail(oid) + "&mobile=true", false);
                break;
            case SECKILL:
                String url = HtmlUrlUtils.getURL_Promotion_Seckill_Product_Detail(oid, orderDetail.getCompanyId(), orderDetail.getClassModel()) + "&mobile=true";
                CommonsUtils.toWeb(view.asFragment().getActivity(), url, false);
                break;
            default:
                CommonsUtils.toProduct(view.asFragment().getActivity(), oid, orderDetail.getCompanyId(), false, orderDetail.getClassModel());
                break;
        }
    }

    @Override
    public void close() {
        // Closes the order whose serial number the view holds, passing an empty second parameter.
        // CloseOrderSubscriber reloads the detail on success, so the close button disappears once
        // the status leaves 0.
        RxManager.getInstance().subscribe(
                view,
                NetManager.create(Order.class).close(new OrderParams.Close(view.getOrderSn(), "")),
                new CloseOrderSubscriber(this, true, false)
        );
    }

    @Override
    public void updateReceipt(String name, String phone, String address) {
        // Like every edit below, this builds a modify request for the cached order id and hands it
        // to modifyOrder2.
        modifyOrder2(OrderParams.Companion.createModifyBuyerInfo(orderDetail.getId(), name, phone, address));
    }

    @Override
    public int getInvoiceType() {
        return orderDetail.getInvoiceType();
    }

    @Override
    public String getInvoiceTitle() {
        return orderDetail.getInvoiceTitle();
    }

    @Override
    public void submitForReview() {
        // Fetches the contact list of the order's source company; the result goes to
        // view.showContact and leaves the order unchanged.
        RxManager.getInstance().subscribe(
                view,
                NetManager.create(Contact.class).list(ContactParams.Companion.setCompanyId(orderDetail.getSourceCompanyId())),
                new ContactListSubscriber(this, true, false)
        );
    }

    @Override
    public boolean canEditIdentity() {
        // Identity editing is allowed only when the order's class model starts with the literal
        // prefix shown.
        return orderDetail.getClassModel().startsWith("dianxin");

    }

    @Override
    public void uploadRegisterPhotos(String token1, String token2, String token3) {
        modifyOrder2(OrderParams.Companion.createModifyIdCardPhoto(orderDetail.getId(), token1, token2, token3));
    }

    @Override
    public void submitIdentity(String realname, String idCard) {
        modifyOrder2(OrderParams.Companion.createModifyIdCardInfo(orderDetail.getId(), realname, idCard));
    }

    @Override
    public void setToken(String token) {
        modifyOrder2(OrderParams.Companion.createModifyBankCardPhoto(orderDetail.getId(), token));
    }

    /**
     * 加载订单详情
     */
    @Override
    public void loadDetail() {
        // Requests the detail by the view's order serial number. OrderDetailSubscriber passes a
        // zero-status result to setOrderDetail.
        RxManager.getInstance().subscribe(
                view,
                NetManager.create(Order.class).detail(new OrderParams.Detail(view.getOrderSn())),
                new OrderDetailSubscriber(this, true, false)
        );
    }

    /**
     * Rebuilds the screen from a fresh detail: text fields, the optional inner code, identity
     * photos and audit text, invoice, status lines, products and action buttons. Each call
     * overwrites what the previous call showed, except the pay-time and send-time lines for
     * statuses noted below.
     */
    void setOrderDetail(OrderDetailModel.ResultBean orderDetail) {
        this.orderDetail = orderDetail;

        view.setOrderDetail(orderDetail);

        view.getBuyerView().setText(String.format(UIHelper.getString(R.string.admin_order_buyer), orderDetail.getBuyerName()));

        view.getReceiptPhoneView().setText(String.format(UIHelper.getString(R.string.admin_order_phone), orderDetail.getBuyerPhone()));
        view.getReceiptAddressView().setText(String.format(UIHelper.getString(R.string.admin_order_address), orderDetail.getBuyerAddress()));
        view.getCompanyView().setText(String.format(UIHelper.getString(R.string.admin_order_company), orderDetail.getSourceCompanyName()));
        view.getOrderNoView().setText(String.format(UIHelper.getString(R.string.admin_order_sn), orderDetail.getSn()));
        view.getAmountView().setText(String.format(UIHelper.getString(R.string.admin_order_pay_money), UIHelper.formatPrice(orderDetail.getPayMoney())));
        view.getPriceView().setText(String.format(UIHelper.getString(R.string.admin_order_real_pay), UIHelper.formatPrice(orderDetail.getRealPayMoney())));
        // The shipping view carries the summed commission and the delivery view the creation time.
        // createAt is in seconds, so a value of 0 yields the placeholder from formatTime.
        view.getShippingView().setText(String.format(UIHelper.getString(R.string.admin_order_commission), UIHelper.formatPrice(orderDetail.getSumCommission())));
        view.getDeliveryView().setText(String.format(UIHelper.getString(R.string.admin_order_create_time), formatTime(orderDetail.getCreateAt() * 1000L)));

        // The contact view is reused for the inner code and hidden when the order has none.
        if (!TextUtils.isEmpty(orderDetail.getInnerCode())) {
            view.getContactView().setVisibility(View.VISIBLE);
            view.getContactView().setText(String.format(UIHelper.getString(R.string.admin_order_inner_code), orderDetail.getInnerCode()));
        } else {
            view.getContactView().setVisibility(View.GONE);
        }

        // 显示身份证审核信息
        OrderDetailModel.ResultBean.ExtraInfoBean extraInfo = orderDetail.getExtraInfo();
        // Without extra info there is no identity data, so the call button stays hidden.
        if (extraInfo != null) {
            view.showCallButton();
            List<AdminOrderPhotoModel> models = new ArrayList<>();
            String urlHand = extraInfo.getIdenPhotoHandUrl();
            String urlFace = extraInfo.getIdenPhotoFaceUrl();
            String urlBack = extraInfo.getIdenPhotoBackUrl();
            String urlBankCard = extraInfo.getBankcardPhotoUrl();
            // Photos are added in the fixed order face, back, hand-held, bank card, with ids 0 to
            // 3. Missing URLs are skipped without renumbering, so an order with only back and bank
            // card photos yields ids 1 and 3.
            if (!TextUtils.isEmpty(urlFace)) {
                AdminOrderPhotoModel model = new AdminOrderPhotoModel();
                model.setId(0);
                model.setUrl(urlFace);
                model.setName("正面");
                models.add(model);
            }
            if (!TextUtils.isEmpty(urlBack)) {
                AdminOrderPhotoModel model = new AdminOrderPhotoModel();
                model.setId(1);
                model.setUrl(urlBack);
                model.setName("背面");
                models.add(model);
            }
            if (!TextUtils.isEmpty(urlHand)) {
                AdminOrderPhotoModel model = new AdminOrderPhotoModel();
                model.setId(2);
                model.setUrl(urlHand);
                model.setName("手持");
                models.add(model);
            }
            if (!TextUtils.isEmpty(urlBankCard)) {
                AdminOrderPhotoModel model = new AdminOrderPhotoModel();
                model.setId(3);
                model.setUrl(urlBankCard);
                model.setName("银行卡");
                models.add(model);
            }
            view.setPhotos(models);

            String realname = extraInfo.getBuyerRealName();
            String idCard = extraInfo.getIdCard();
            // There are three outcomes. With no name, no id number and no photos, the call button
            // shown above is hidden again. With photos alone, the audit result is hidden.
            // Otherwise the audit result is shown with whichever of name and id number is present.
            if (TextUtils.isEmpty(realname) && TextUtils.isEmpty(idCard) && models.isEmpty()) {
                view.hideCallButton();
            } else if (TextUtils.isEmpty(realname) && TextUtils.isEmpty(idCard)) {
                view.hideAuditResult();
            } else {
                view.showAuditResult();
                if (!TextUtils.isEmpty(realname)) {
                    view.setAuditResult(String.format(UIHelper.getString(R.string.admin_order_real_name), realname));
                }
                if (!TextUtils.isEmpty(idCard)) {
                    view.setAuditRemark(String.format(UIHelper.getString(R.string.admin_order_id_card), idCard));
                }
            }
        } else {
            view.hideCallButton();
        }

        // 发票信息
        InvoiceType invoiceType = InvoiceType.parse(orderDetail.getInvoiceType());
        view.getInvoiceTypeView().setText(String.format(UIHelper.getString(R.string.admin_order_invoice_type), invoiceType.getDesc())); // 发票类型
        // The invoice header view shows the invoice title for any type other than None.
        if (invoiceType != InvoiceType.None) {
            view.getInvoiceHeaderView().setVisibility(View.VISIBLE);
            view.getInvoiceHeaderView().setText(String.format(UIHelper.getString(R.string.admin_order_invoice_header), orderDetail.getInvoiceTitle()));
        } else {
            view.getInvoiceHeaderView().setVisibility(View.GONE);
        }
        view.getOrderTypeView().setText(String.format(UIHelper.getString(R.string.admin_order_assure), AssureType.parse(orderDetail.getIsAssure()).getDesc()));
        OrderStatus status = OrderStatus.parse(orderDetail.getStatus());
        view.getTotalView().setText(String.format(UIHelper.getString(R.string.admin_order_status), status.getDesc()));
        // Fills the pay-time and send-time lines by status. Cash-on-delivery orders (pay support
        // "cod") show the status text instead of a pay time. A sent order with a send time of 0 or
        // less shows a waiting placeholder, while a send time of 1 becomes 1000 ms and is
        // formatted. Statuses not listed leave both lines as they were.
        if (status == OrderStatus.WAIT_PAY) {
            showMessage(OrderStatus.WAIT_PAY.getDesc());
            setTitleText(OrderStatus.WAIT_PAY.getDesc());
        } else if (status == OrderStatus.WAIT_SEND) {
            if ("cod".equals(orderDetail.getPaySupport())) {
                showMessage(OrderStatus.WAIT_SEND.getDesc());
            } else {
                showMessage(formatTime(orderDetail.getPayTime() * 1000L));
            }
            setTitleText(OrderStatus.WAIT_SEND.getDesc());
        } else if (status == OrderStatus.SENDED) {
            if ("cod".equals(orderDetail.getPaySupport())) {
                showMessage(OrderStatus.SENDED.getDesc());
            } else {
                showMessage(formatTime(orderDetail.getPayTime() * 1000L));
            }
            long sendTime = orderDetail.getSendTime();
            if (sendTime <= 0) {
                setTitleText("等待更新");
            } else {
                setTitleText(formatTime(sendTime * 1000L));
            }
        } else if (status == OrderStatus.FINISHED || status == OrderStatus.CLOSED || status == OrderStatus.REFUNDING ||
                status == OrderStatus.REFUNDED || status == OrderStatus.LOCKING || status == OrderStatus.ACCEPT_FAILED || status == OrderStatus.ACTIVATION) {
            showMessage(status.getDesc());
            setTitleText(status.getDesc());
        }
        view.setProducts(orderDetail.getProducts());
        view.getStatusView().setText(String.format(UIHelper.getString(R.string.admin_order_amount_count), orderDetail.getSumAmount()));
        // The payment view gets the pay money converted through Double and formatted as a price.
        view.getPaymentView().setText(UIHelper.formatPrice(Double.valueOf(orderDetail.getPayMoney()).toString()));
        // Only status 0 shows the close button.
        view.getCloseButton().setVisibility(orderDetail.getStatus() == 0 ? View.VISIBLE : View.GONE);
        // All four action buttons are hidden first, so a reload never leaves visible buttons from
        // an earlier status.
        view.hideSubmitButton();
        view.hideModifyButton();
        view.hideFailButton();
        view.hideApproveButton();
        // Audit buttons depend on the flow status and on whether the logged-in user's company owns
        // the order. The owner may submit or modify while the order waits for submission or after
        // a failure. Another company may fail or approve it while it waits for checking. Other
        // flow statuses show none of them. Orders outside the audit flow get only the modify
        // button, and only at status 0.
        if (canEditIdentity() && orderDetail.getFlowStatus() != 0) {
            String userCompanyId = SKApplication.getUserModel().getUser().getCompanyId();
            String orderCompanyId = orderDetail.getCompanyId();
            FlowStatus flowStatus = FlowStatus.Companion.parse(orderDetail.getFlowStatus());
            switch (flowStatus) {
                case WAIT_SUBMIT: // 等待提交审核
                case FAIL: // 审核失败
                    if (userCompanyId.equals(orderCompanyId)) {
                        view.showSubmitButton();
                        view.showModifyButton();
                    }
                    break;
                case WAIT_CHECK: // 等待审核中
                    if (!userCompanyId.equals(orderCompanyId)) {
                        view.showFailButton();
                        view.showApproveButton();
                    }
                    break;
            }
        } else {
            if (orderDetail.getStatus() == 0) view.showModifyButton();
        }
    }

    /**
     * Writes the send-time line, which lands in the view returned by getInvoiceTitleView.
     */
    private void setTitleText(String desc) {
        view.getInvoiceTitleView().setText(String.format(UIHelper.getString(R.string.admin_order_send_time), desc));
    }

    /**
     * Writes the pay-time line into the create-time view; the argument may also be a status text.
     */
    private void showMessage(String pay_time) {
        view.getCreateTimeView().setText(String.format(UIHelper.getString(R.string.admin_order_pay_time), pay_time));
    }

    /**
     * Shared path for every order edit. ModifyOrderSubscriber reports the outcome and reloads the
     * detail on a zero status.
     */
    public void modifyOrder2(OrderParams.Modify model) {
        RxManager.getInstance().subscribe(
                view,
                NetManager.create(Order.class).modifyOrder(model),
                new ModifyOrderSubscriber(this, true, false)
        );
    }

    @Override
    public void saveInvoice(int type, String title) {
        modifyOrder2(OrderParams.Companion.createModifyInvoiceInfo(orderDetail.getId(), type, title));
    }

    @Override
    public void updateFlowStatus(FlowStatus flowStatus) {
        // Sends an audit decision for the cached order. AuditOrderSubscriber reloads the detail on
        // success, so the audit buttons are worked out again.
        RxManager.getInstance().subscribe(
                view,
                NetManager.create(Order.class).auditOrder(OrderParams.Companion.createAudit(orderDetail.getId(), flowStatus)),
                new AuditOrderSubscriber(this, true, false)
        );
    }

    private String formatTime(long millis) {
        // Zero or negative times, such as an unset createAt of 0, show a fixed placeholder instead
        // of the epoch start.
        if (millis <= 0) return "订单异常";
        return format.format(millis);
    }

}
