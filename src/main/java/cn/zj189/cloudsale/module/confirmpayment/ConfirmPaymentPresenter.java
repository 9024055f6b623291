/*
 * Drives the confirm-payment screen: it reads form state from ConfirmPaymentView, builds order and
 * payment requests through NetManager, and subscribes to them through RxManager with the view as
 * owner. calculatePrice prices the cart and, when a coupon code is entered, checks the coupon
 * first. checkAndSettle validates the form in a fixed order and then calls doSettle. doSettle
 * picks one of several settle endpoints by product type, group-buy mode and the agreement check,
 * and uploads the agreement image first when ConfirmDataHolder holds one. SettleSubscriber handles
 * every settle result sent directly, and the QR-code and charge methods start the payment step for
 * a created order.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.order.Order;
import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.api.pay.Pay;
import cn.zj189.cloudsale.api.pay.PayParams;
import cn.zj189.cloudsale.model.CalculateModel;
import cn.zj189.cloudsale.model.CartListModel;
import cn.zj189.cloudsale.model.ConfirmDataHolder;
import cn.zj189.cloudsale.model.ConfirmPaymentBean;
import cn.zj189.cloudsale.model.OrderSettleModel;
import cn.zj189.cloudsale.model.ParamModel;
import cn.zj189.cloudsale.model.PhoneModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.module.orderdetail.OrderDetailActivity;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pingplusplus.android.Pingpp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ConfirmPaymentPresenter implements PaymentView {
    /**
     * Screen this presenter reads inputs from and reports to. The constructor sets it and
     * registers the presenter back on it, so the two hold references to each other.
     */
    ConfirmPaymentView view;

    /**
     * Starts true and is read by checkAndSettle: while it is false and a coupon code is entered,
     * settling first asks the user whether to go on without the discount.
     */
    boolean couponUsable = true;

    public ConfirmPaymentPresenter(ConfirmPaymentView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void detach() {

    }

    @Override
    public void requestBestPayQrCode(String sn, String source) {
        // Uses the same old-QR-code endpoint as requestOldQrCode, but fixes the channel to bestpay
        // and passes the caller's source as an extra; QrCodeSubscriber receives the result.
        RxManager.getInstance().subscribe(view, NetManager.create(Pay.class).getOldQrCode(new PayParams.Old(sn, "bestpay", new PayParams.Extra(source))), new QrCodeSubscriber(this, true, true));
    }

    /**
     * ping++支付
     *
     * @param data 支付参数
     */
    public void startPingppPayment(String data) {
        // Hands the charge data string to the Ping++ SDK, with the view's fragment as the host
        // that starts the payment.
        Pingpp.createPayment(view.getFragment(), data);
    }


    @Override
    public void calculatePrice(CartListModel cartModel, List<PhoneModel> phoneNumbers) {
        // For trip products the product list stays empty and the amount stays 1. Otherwise the
        // cart's single product and its amount are used, so a non-trip item with amount 3 gives
        // [productId] and 3.
        ArrayList<String> productList = new ArrayList<>();
        int amount = 1;
        if (!"trip".equals(cartModel.getClassModel())) {//如果不是旅游，productId和数量从购物车商品中取
            productList.add(cartModel.getProductId());
            amount = cartModel.getAmount();
        }
        // The phone fields below are written onto the extra object that the view returns.
        OrderParams.Settle.SettleExtra settleExtra = view.getSettleExtra();
        // The first phone becomes the main number and each later one a vice card. Three phones
        // give a main number from index 0 and vice cards for indexes 1 and 2. With no phones the
        // extra keeps whatever it already held.
        if (phoneNumbers != null && !phoneNumbers.isEmpty()) {
            settleExtra.setPhone(phoneNumbers.get(0).getPhone());
            settleExtra.setBOuterPhone(phoneNumbers.get(0).isbOuterPhone());
            int phoneLength = phoneNumbers.size();
            if (phoneLength > 1) {
                List<OrderParams.Settle.SettleExtra.ViceCard> cards = new ArrayList<>();
                for (int i = 1; i < phoneLength; i++) {
                    OrderParams.Settle.SettleExtra.ViceCard card = new OrderParams.Settle.SettleExtra.ViceCard(phoneNumbers.get(i).getPhone(), phoneNumbers.get(i).isbOuterPhone(), phoneNumbers.get(i).getPhoneNumberId());
                    cards.add(card);
                }
                settleExtra.setViceCards(cards);
            }
        }

        // The security code defaults to empty and comes from the cart's cipher info only when that
        // info is present.
        String secureCode = "";
        if (cartModel.getCipherInfo() != null) {
            secureCode = cartModel.getCipherInfo().getValue();
        }
        UserModel.UserBean user = SKApplication.getUserModel().getUser();
        // An entered coupon code is verified first, and no price request is sent from here. The
        // amount, product list, extra, security code and user prepared above all go to
        // CouponCheckSubscriber.
        if (!TextUtils.isEmpty(view.getCouponCode())) {
            RxManager.getInstance().subscribe(view, NetManager.create(Order.class).checkCoupon(new OrderParams.Coupon(cartModel.getProductId(), view.getCouponCode())), new CouponCheckSubscriber(this, true, false, user, amount, productList, settleExtra, secureCode));
        } else {
            // Group-buy pricing has its own endpoint and adds starter info (user id, name,
            // portrait, group-buy id) and the from-cart flag; the plain calculate call passes null
            // for both.
            if (view.isGroupBuy2()) {
                io.reactivex.Observable<Response<CalculateModel>> observable = NetManager.create(Order.class)
                        .groupCalculate(OrderParams.Companion.getCalculate(
                                amount,
                                view.getAddressId(),
                                productList,
                                "",
                                settleExtra,
                                secureCode,
                                new OrderParams.GroupBuyStartInfo(user.getUserid(), user.getName(), user.getPortrait(), view.getGroupBuyId()),
                                view.isFromCart()
                        ));
                subscribeCalculate(observable);
            } else {
                io.reactivex.Observable<Response<CalculateModel>> observable = NetManager.create(Order.class)
                        .calculate(OrderParams.Companion.getCalculate(
                                amount,
                                view.getAddressId(),
                                productList,
                                "",
                                settleExtra,
                                secureCode,
                                null,
                                null
                        ));
                subscribeCalculate(observable);
            }
        }
    }

    /**
     * Shared by both pricing branches and visible to the package, so any calculate request handed
     * in here is handled by CalculateSubscriber on this presenter.
     */
    void subscribeCalculate(io.reactivex.Observable<Response<CalculateModel>> observable) {
        RxManager.getInstance().subscribe(view, observable, new CalculateSubscriber(this, true, false));
    }

    /**
     * Runs the form checks in a fixed order. The first check that fails shows a toast, sometimes
     * focuses a field or refreshes the view, and returns without sending anything. doSettle is
     * reached here only when every check passes and neither confirmation dialog is needed.
     */
    @Override
    public void checkAndSettle(CartListModel cartModel, List<PhoneModel> phoneNumbers,
                               boolean confirmPrice, boolean uimCardNumber, boolean relatedSchool,
                               boolean realNameIdCard, String securityNumber) {
        // 非线下支付时需要先选择付款方式
        if (!view.isOfflinePay() && view.getPayType() == -1) {
            UIHelper.showToast("请先选择付款方式");
            return;
        }
        if (TextUtils.isEmpty(view.getOrderSource())) {
            UIHelper.showToast("请先填写收货人信息");
            view.getRemarkEditText().requestFocus();
            return;
        }
        if (TextUtils.isEmpty(view.getSource())) {
            UIHelper.showToast("请先填写联系电话");
            view.getInvoiceEditText().requestFocus();
            return;
        }
        // The contact number must be exactly 11 characters; only its length is checked here.
        if (view.getSource().length() != 11) {
            UIHelper.showToast("请填写正确的联系电话");
            view.getInvoiceEditText().requestFocus();
            return;
        }
        // The shop id is required only while the invoice switch is on.
        if (view.getInvoiceSwitch().isOpened() && TextUtils.isEmpty(view.getShopId())) {
            UIHelper.showToast("请先填地址");
            return;
        }

        OrderParams.Settle.SettleExtra settleExtra = view.getSettleExtra();

        if (relatedSchool) {
            // The selection counts as missing when the text is empty or still shows the 未选择
            // placeholder.
            if (TextUtils.isEmpty(view.getPayTypeView().getText().toString()) || TextUtils.equals("未选择", view.getPayTypeView().getText().toString())) {
                UIHelper.showToast("请先选择关联学校");
                view.refreshPrice();
                return;
            }
        }

        // When a coupon is applied or invoicing is enabled, the total-price view must read exactly
        // 已上传; any other text stops here.
        if ((view.isCouponApplied() || view.isInvoiceEnabled()) && !"已上传".equals(view.getTotalPriceView().getText().toString())) {
            UIHelper.showToast("请先填写入网资料");
            view.refreshTotal();
            return;
        }

        // Products that require the agreement need a doc4 token already set on the settle extra.
        if (view.isAgreementRequired()) {
            if (TextUtils.isEmpty(settleExtra.getDoc4_token())) {
                UIHelper.showToast("请先上传银行卡照片");
                view.resetState();
                return;
            }
        }
        // The UIM number is read from the address view and trimmed, so whitespace alone counts as
        // empty.
        if (uimCardNumber && TextUtils.isEmpty(view.getAddressView().getText().toString().trim())) {
            UIHelper.showToast("请先输入UIM卡号");
            return;
        }
        // With the coupon switch on, an installment number of -1 means no installment plan is
        // chosen.
        if (view.getCouponSwitch().isOpened()) {
            if (view.getInstallmentNum() == -1) {
                UIHelper.showToast("请选择花呗分期");
                return;
            }
        }
        // A non-empty message from ConfirmPaymentBean is shown first. The order is then submitted
        // only from the dialog's positive button through SubmitOrderClickListener, and the return
        // keeps this call from submitting as well.
        String showMessage = ConfirmPaymentBean.getInstance().getShowMessage();
        if (!TextUtils.isEmpty(showMessage)) {
            new MaterialDialog.Builder(view.getFragment().getActivity())
                    .title("提示")
                    .content(showMessage)
                    .positiveText("我知道了")
                    .onPositive(new SubmitOrderClickListener(this, cartModel, phoneNumbers, uimCardNumber, relatedSchool, realNameIdCard, settleExtra))
                    .show();
            return;
        }

        // An entered coupon that is marked unusable triggers a prompt. ForceSubmitClickListener
        // submits when the user confirms, and the cancel button sends nothing from here.
        if (!TextUtils.isEmpty(view.getCouponCode()) && !couponUsable) {
            new MaterialDialog.Builder(view.getFragment().getActivity())
                    .content("当前商品无法享用该优惠，是否继续下单？")
                    .positiveText("继续下单")
                    .negativeText(R.string.cancel)
                    .onPositive(new ForceSubmitClickListener(this, cartModel, phoneNumbers, uimCardNumber, relatedSchool, realNameIdCard, settleExtra))
                    .show();
            return;
        }

        // Exceptions from building or sending the request are printed, the loading indicator is
        // hidden and the user is told the order failed.
        try {
            doSettle(cartModel, phoneNumbers, uimCardNumber, relatedSchool, realNameIdCard, settleExtra);
        } catch (Exception e) {
            e.printStackTrace();
            view.hideLoading();
            UIHelper.showToast("订单生成失败");
        }

    }

    /**
     * 下单
     */
    final void doSettle(final CartListModel cartModel,
                  final List<PhoneModel> phoneNumbers,
                  final boolean uimCardNumber,
                  final boolean relatedSchool,
                  final boolean realNameIdCard,
                  final OrderParams.Settle.SettleExtra settleExtra) {
        // Chooses the request from three things: whether the product is the new pass type, whether
        // this is a group buy, and whether the agreement is checked. Each branch either uploads
        // the held agreement image and lets an upload task finish the order, or sends the settle
        // request at once.
        UserModel.UserBean user = SKApplication.getUserModel().getUser();
        // A null param list from the view is replaced by an empty one, so the UIM and school
        // params added below always have a list to go into.
        final List<ParamModel> paramList = view.getParamList() != null ? view.getParamList() : new ArrayList<>();

        //newDianxinBuyPass 类型的商品走新版的下单接口
        if (TextUtils.equals(ProductType.NewDianXinBuyPass.getValue(), cartModel.getClassModel())) {
            // For new-style pass products, a held agreement image is uploaded first and
            // NewSettleUploadTask continues the order. Otherwise newSettle is sent at once, with
            // the view's address split into province, city and area.
            Bitmap image = ConfirmDataHolder.getInstance().getAgreementImage();
            if (image != null) {
                view.showLoading();
                // The image is encoded in memory as JPEG at quality 100 and written to a file,
                // which ImageUtil.upload sends. showLoading is called first because the upload
                // runs before any settle request. The same steps repeat in the branches below.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                File file = FileUtils.streamToFile(baos);
                ImageUtil.upload(view, file, new NewSettleUploadTask(this, paramList, cartModel, user, settleExtra));
            } else {
                io.reactivex.Observable<OrderSettleModel> observable = NetManager.create(Order.class)
                        .newSettle(new OrderParams.NewSettle(
                                cartModel.getProductId(),
                                view.getOrderSource(),
                                view.getSource(),
                                view.getShopId(),
                                user.getUserid(),
                                view.getAddress().getProvince(),
                                view.getAddress().getCity(),
                                view.getAddress().getArea(),
                                settleExtra.getIdCard(),
                                settleExtra.getReal_name(),
                                paramList
                        ));
                RxManager.getInstance().subscribe(view, observable, new SettleSubscriber());
            }
        } else {

            // Unlike calculatePrice, the amount here always comes from the cart, even for trip
            // products, whose product list stays empty.
            ArrayList<String> productList = new ArrayList<>();
            int amount = cartModel.getAmount();
            if (!"trip".equals(cartModel.getClassModel())) {
                productList.add(cartModel.getProductId());
            }
            // The installment number becomes a string here and is parsed back with Integer.valueOf
            // when a request is built, so -1 (no plan) goes through as -1 and 6 stays 6.
            String payCategory = String.valueOf(view.getInstallmentNum());
            String securityNumber = "";
            if (cartModel.getCipherInfo() != null) {
                securityNumber = cartModel.getCipherInfo().getValue();
            }

            // For group buys, phones, the UIM and school params and the agreement image are added
            // only when the agreement is checked. When it is unchecked, the group-buy request goes
            // out with the param list and extra as they are.
            if (view.isGroupBuy2()) {
                if (view.isAgreementChecked()) {
                    if (phoneNumbers != null && !phoneNumbers.isEmpty()) {
                        settleExtra.setPhone(phoneNumbers.get(0).getPhone());
                        settleExtra.setBOuterPhone(phoneNumbers.get(0).isbOuterPhone());
                        // Unlike calculatePrice, this also sets the main number's id, but only
                        // when it is non-empty, so a blank id leaves any earlier value in place.
                        if (!TextUtils.isEmpty(phoneNumbers.get(0).getPhoneNumberId())) {
                            settleExtra.setPhoneNumberId(phoneNumbers.get(0).getPhoneNumberId());
                        }
                        int phoneLength = phoneNumbers.size();
                        if (phoneLength > 1) {
                            List<OrderParams.Settle.SettleExtra.ViceCard> cards = new ArrayList<>();
                            for (int i = 1; i < phoneLength; i++) {
                                OrderParams.Settle.SettleExtra.ViceCard card = new OrderParams.Settle.SettleExtra.ViceCard(phoneNumbers.get(i).getPhone(), phoneNumbers.get(i).isbOuterPhone(), phoneNumbers.get(i).getPhoneNumberId());
                                cards.add(card);
                            }
                            settleExtra.setViceCards(cards);
                        }
                    }

                    //判断是否需要输入uim卡号，如果需要，把uim卡号设置进扩展参数
                    if (uimCardNumber) {
                        ParamModel param = new ParamModel();
                        param.setParamCode("paramCustomize_uim_code");
                        param.setParamName("UIM卡号");
                        param.setParamValue(view.getAddressView().getText().toString().trim());
                        param.setRequired(1);
                        paramList.add(param);
                    }
                    // realNameIdCard on its own also adds the relatedSchool param, whose value is
                    // the trimmed text of the pay-type view.
                    if (realNameIdCard || relatedSchool) {
                        String key = "relatedSchool";
                        String keyName = "关联学校";
                        ParamModel param = new ParamModel();
                        param.setParamCode(key);
                        param.setParamName(keyName);
                        param.setParamValue(view.getPayTypeView().getText().toString().trim());
                        param.setRequired(1);
                        paramList.add(param);
                    }

                    // On the group-buy upload path, GroupBuyUploadTask receives the prepared list,
                    // amount, products, extra and user after the image is written.
                    Bitmap image = ConfirmDataHolder.getInstance().getAgreementImage();
                    if (image != null) {
                        view.showLoading();
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        File file = FileUtils.streamToFile(baos);
                        ImageUtil.upload(view, file, new GroupBuyUploadTask(this, paramList, amount, productList, settleExtra, user));
                    } else {
                        io.reactivex.Observable<OrderSettleModel> observable = NetManager.create(Order.class)
                                .groupbuySettle(new OrderParams.GroupBuy(amount, view.getShopId(), view.getOrderSource(),
                                        view.getSource(), view.getMessage(),
                                        "", view.getAddressId(), productList, settleExtra, paramList,
                                        view.isFromCart(),
                                        new OrderParams.GroupBuyStartInfo(user.getUserid(), user.getName(), user.getPortrait(), view.getGroupBuyId())));
                        RxManager.getInstance().subscribe(view, observable, new SettleSubscriber());
                    }

                } else {
                    io.reactivex.Observable<OrderSettleModel> observable = NetManager.create(Order.class)
                            .groupbuySettle(new OrderParams.GroupBuy(amount, view.getShopId(), view.getOrderSource(),
                                    view.getSource(), view.getMessage(),
                                    "", view.getAddressId(), productList, settleExtra, paramList,
                                    view.isFromCart(),
                                    new OrderParams.GroupBuyStartInfo(user.getUserid(), user.getName(), user.getPortrait(), view.getGroupBuyId())));
                    RxManager.getInstance().subscribe(view, observable, new SettleSubscriber());
                }
            } else {
                // Normal orders use the agreement check the other way round. Unchecked sends the
                // amount-based normal settle; checked adds phones and the UIM and school params
                // and sends the extra-based settle.
                if (!view.isAgreementChecked()) {
                    Bitmap image = ConfirmDataHolder.getInstance().getAgreementImage();
                    if (image != null) {
                        view.showLoading();
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        File file = FileUtils.streamToFile(baos);
                        // The upload task receives the prepared param list, products, amount,
                        // parsed installment number and security number.
                        ImageUtil.upload(view, file, new SettleNormalUploadTask(this, paramList, productList, amount, Integer.valueOf(payCategory), securityNumber));
                    } else {
                        // createSettleNormal takes the amount in the slot where the checked
                        // branch's createSettleExtra takes the settle extra; all other arguments
                        // are the same.
                        io.reactivex.Observable<OrderSettleModel> observable = NetManager.create(Order.class)
                                .settle(OrderParams.Companion.createSettleNormal(
                                        view.getPhoneNumber(),
                                        view.getAddressId(),
                                        view.getOrderSource(),
                                        view.getSource(),
                                        view.getShopId(),
                                        productList,
                                        amount,
                                        view.getQuantity(),
                                        view.getOrderId(),
                                        view.getMessage(),
                                        view.getCouponCode(),
                                        Integer.valueOf(payCategory),
                                        paramList,
                                        securityNumber,
                                        view.getCouponNumber(),
                                        view.getContactName(),
                                        view.getNickname(),
                                        view.getAddress()
                                ));
                        RxManager.getInstance().subscribe(view, observable, new SettleSubscriber());
                    }
                } else {
                    // Phones are handled as in the group-buy branch: index 0 fills the main fields
                    // and later indexes become vice cards.
                    if (phoneNumbers != null && !phoneNumbers.isEmpty()) {
                        settleExtra.setPhone(phoneNumbers.get(0).getPhone());
                        settleExtra.setBOuterPhone(phoneNumbers.get(0).isbOuterPhone());
                        if (!TextUtils.isEmpty(phoneNumbers.get(0).getPhoneNumberId())) {
                            settleExtra.setPhoneNumberId(phoneNumbers.get(0).getPhoneNumberId());
                        }
                        int phoneLength = phoneNumbers.size();
                        if (phoneLength > 1) {
                            List<OrderParams.Settle.SettleExtra.ViceCard> cards = new ArrayList<>();
                            for (int i = 1; i < phoneLength; i++) {
                                OrderParams.Settle.SettleExtra.ViceCard card = new OrderParams.Settle.SettleExtra.ViceCard(phoneNumbers.get(i).getPhone(), phoneNumbers.get(i).isbOuterPhone(), phoneNumbers.get(i).getPhoneNumberId());
                                cards.add(card);
                            }
                            settleExtra.setViceCards(cards);
                        }
                    }

                    //判断是否需要输入uim卡号，如果需要，把uim卡号设置进扩展参数
                    if (uimCardNumber) {
                        ParamModel param = new ParamModel();
                        param.setParamCode("paramCustomize_uim_code");
                        param.setParamName("UIM卡号");
                        param.setParamValue(view.getAddressView().getText().toString().trim());
                        param.setRequired(1);
                        paramList.add(param);
                    }

                    if (realNameIdCard || relatedSchool) {
                        String key = "relatedSchool";
                        String keyName = "关联学校";
                        ParamModel param = new ParamModel();
                        param.setParamCode(key);
                        param.setParamName(keyName);
                        param.setParamValue(view.getPayTypeView().getText().toString().trim());
                        param.setRequired(1);
                        paramList.add(param);
                    }
                    Bitmap image = ConfirmDataHolder.getInstance().getAgreementImage();
                    if (image != null) {
                        view.showLoading();
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        File file = FileUtils.streamToFile(baos);
                        ImageUtil.upload(view, file, new SettleExtraUploadTask(this, paramList, productList, settleExtra, Integer.valueOf(payCategory), securityNumber));
                    } else {
                        io.reactivex.Observable<OrderSettleModel> observable = NetManager.create(Order.class)
                                .settle(OrderParams.Companion.createSettleExtra(
                                        view.getPhoneNumber(),
                                        view.getAddressId(),
                                        view.getOrderSource(),
                                        view.getSource(),
                                        view.getShopId(),
                                        productList,
                                        settleExtra,
                                        view.getQuantity(),
                                        view.getOrderId(),
                                        view.getMessage(),
                                        view.getCouponCode(),
                                        Integer.valueOf(payCategory),
                                        paramList,
                                        securityNumber,
                                        view.getCouponNumber(),
                                        view.getContactName(),
                                        view.getNickname(),
                                        view.getAddress()
                                ));
                        RxManager.getInstance().subscribe(view, observable, new SettleSubscriber());
                    }
                }
            }
        }
    }

    /**
     * Fetches the collection QR code for a created order. SettleSubscriber calls this for offline
     * payment, passing the master order number when there is one.
     */
    public void requestOldQrCode(String orderNumber) {
        RxManager.getInstance().subscribe(view, NetManager.create(Pay.class).getOldQrCode(new PayParams.Old(orderNumber)), new PayOldQrCodeSubscriber(this, true, false));
    }


    @Override
    public void requestHangDianCharge(String orderNumber, String payType) {
        // Charges a created order with the given pay type; PayResultSubscriber also receives that
        // pay type.
        RxManager.getInstance().subscribe(view, NetManager.create(Order.class).charge(OrderParams.Companion.createHangDianCharge(orderNumber, payType)), new PayResultSubscriber(this, true, true, payType));
    }


    /**
     * Handles each settle response sent directly from doSettle. As an inner class it uses the
     * presenter's view and can call requestOldQrCode.
     */
    class SettleSubscriber extends RxSubscriber<OrderSettleModel> {

        public SettleSubscriber() {
            super(true, false);
        }

        @Override
        protected void showLoading() {
            view.showLoading();
        }

        @Override
        protected void hideLoading() {
            view.hideLoading();
        }

        @Override
        protected void _onError() {
            // message is not declared here, so it comes from RxSubscriber, and it is appended
            // after the failure prefix.
            view.showErrorMessage("订单生成失败：" + message);
        }

        @Override
        protected void _onNext(OrderSettleModel model) {
            // The reload broadcast goes out before the status is checked, so it is also sent when
            // a settle fails.
            CommonsUtils.sendBroadCast(view.getFragment().getActivity(), "BROADCAST_WEBVIEW_RELOAD");
            if (view.isOfflinePay()) {
                //线下支付时获取收款二维码
                if (model.getStatus() == 0) {
                    // The master order number is used unless it is 0, in which case the order
                    // number is used instead: master 0 and order 12345 give "12345".
                    requestOldQrCode(String.valueOf(model.getResult().getMasterOrderSn() == 0 ? model.getResult().getOrderSn() : model.getResult().getMasterOrderSn()));
                } else {
                    _onError();
                }
            } else {
                String orderId = "";
                if (model.getStatus() == 0) {
                    orderId = String.valueOf(model.getResult().getMasterOrderSn() == 0 ? model.getResult().getOrderSn() : model.getResult().getMasterOrderSn());
                    // Opens order detail keyed by KEY_ORDER_SN with status 0. Any other result
                    // status keeps the user on this screen, with the order number shown.
                    if (model.getResult().getStatus() == 1) {
                        //如果结算的时候支付成功
                        view.getFragment().getActivity().startActivity(new Intent(view.getFragment().getActivity(), OrderDetailActivity.class).putExtra("KEY_ORDER_SN", orderId).putExtra("status", 0));
                    } else {
                        view.showOrderNumber(orderId);
                    }
                } else {
                    _onError();
                }
            }

            // Both confirm holders are cleared after every response that reaches _onNext, whether
            // it succeeded or not, so a retry starts without the stored agreement image or show
            // message.
            ConfirmPaymentBean.clear();
            ConfirmDataHolder.clear();
        }
    }
}
