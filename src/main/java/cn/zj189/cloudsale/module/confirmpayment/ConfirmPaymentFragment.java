/*
 * Runs the confirm-and-pay screen for a single product. initViews pulls the shared BuyModel from
 * ConfirmDataHolder, turns it into one CartListModel and a set of flags, shows or hides rows,
 * restores earlier input from the ConfirmPaymentBean singleton, and then asks the presenter for a
 * price calculation. showCalculateResult makes the screen visible and fixes the amount, the
 * installment row and the pay type. Row clicks open sub-screens whose results come back through
 * onActivityResult into settleExtra, the address and the invoice fields. The settle button hands
 * this state to the presenter, which reads it back through the ConfirmPaymentView getters.
 * showOrderNumber then requests a charge, and every payment outcome ends in the order detail
 * screen with a status code.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.AddressBean;
import cn.zj189.cloudsale.model.BuyModel;
import cn.zj189.cloudsale.model.CalculateModel;
import cn.zj189.cloudsale.model.CartListModel;
import cn.zj189.cloudsale.model.ConfirmDataHolder;
import cn.zj189.cloudsale.model.ConfirmPaymentBean;
import cn.zj189.cloudsale.model.InstallmentInfosModel;
import cn.zj189.cloudsale.model.ParamModel;
import cn.zj189.cloudsale.model.PhoneModel;
import cn.zj189.cloudsale.module.address.AddressActivity;
import cn.zj189.cloudsale.module.invoice.InvoiceActivity;
import cn.zj189.cloudsale.module.invoice.InvoiceType;
import cn.zj189.cloudsale.module.networkregister.CardType;
import cn.zj189.cloudsale.module.networkregister.NetworkBankActivity;
import cn.zj189.cloudsale.module.networkregister.NetworkRegisterActivity;
import cn.zj189.cloudsale.module.networkregister.NetworkRegisterActivity2;
import cn.zj189.cloudsale.module.networkregister.RelatedSchoolActivity;
import cn.zj189.cloudsale.module.orderdetail.OrderDetailActivity;
import cn.zj189.cloudsale.module.qrcode.CaptureActivity;
import cn.zj189.cloudsale.module.qrcode.QrCodeEncoder;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.TaskManager;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.view.SwitchView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.google.zxing.WriterException;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the ConfirmPaymentView for a PaymentView presenter supplied through setPresenter; if no
 * presenter is set before initViews, no calculation is requested and the root view stays
 * invisible.
 */
public class ConfirmPaymentFragment extends BaseFragment implements ConfirmPaymentView {

    /**
     * Read from ConfirmDataHolder in loadBuyModel; when null, every flag keeps its default and
     * cartItem stays null.
     */
    BuyModel buyModel;

    /**
     * Built once by loadBuyModel as the only row of the product list; showCalculateResult later
     * overwrites its final price and shipping fee with the calculated values.
     */
    CartListModel cartItem;

    /**
     * Pay method preset on the BuyModel, re-read on each calculation; when non-empty it fixes the
     * pay type instead of letting the user choose.
     */
    private String payment;

    /**
     * Identity and document tokens gathered from the sub-screens; an identity result replaces the
     * whole object and carries over only doc4_token.
     */
    private OrderParams.Settle.SettleExtra settleExtra = new OrderParams.Settle.SettleExtra();

    /**
     * -1 means no installment plan chosen; every calculation resets it to -1.
     */
    private int installmentNum = -1;

    private ConfirmPaymentBean paymentBean;

    /**
     * Pay type code shared by updatePayView, selectPayType and showOrderNumber: 0 alipay, 1 wx, 2
     * bestpay phone dialog, 3 cod, 4 free, and -1 for none chosen.
     */
    private int payType = -1;

    PaymentView presenter;

    /**
     * Created on the first showLoading and reused for later calls.
     */
    private MaterialDialog loadingDialog;

    /**
     * Installment plans from the latest calculation; a non-empty list switches the screen into
     * installment mode.
     */
    private List<InstallmentInfosModel> installmentInfos;

    /**
     * Shows the SIM row only when dianxinProduct is also true, and is passed to checkAndSettle.
     */
    private boolean needUimCode;

    /**
     * Copy of the BuyModel pay support string; used only when the pay dialog is first built, to
     * choose which rows it offers.
     */
    private String paySupport;

    /**
     * True only when the BuyModel isInvoice value equals 1; when false, a tap on the invoice row
     * only shows a toast.
     */
    private boolean needInvoice;

    /**
     * Ordinal of InvoiceType returned by the invoice screen; getQuantity also returns it.
     */
    private int invoiceType;

    /**
     * Invoice title returned by the invoice screen; getOrderId returns this value.
     */
    private String invoiceTitle;

    /**
     * Either this flag or needDocument shows the identity row and allows identity tokens to be
     * restored; isCouponApplied returns it.
     */
    private boolean needIdInfo;

    private boolean needDocument;

    private boolean needBankPhoto;

    /**
     * Delivery address restored from the bean or returned by the address screen; serialized to
     * JSON when the address screen is opened again.
     */
    private AddressBean address;

    /**
     * True when the class model equals any of five ProductType values; isAgreementChecked returns
     * it.
     */
    private boolean dianxinProduct;

    private int orderCloseTime;

    /**
     * When true the address switch row stays visible and can be toggled; when false the address
     * row is forced open.
     */
    private boolean noAddressRequired;

    private boolean relatedSchool;

    private boolean needSelectSchool;

    /**
     * Built on the first installment dialog and reused by every later one.
     */
    TabAdapter installmentAdapter;

    private List<ParamModel> customParams;

    /**
     * Set by showOrderNumber and carried to the order detail screen on every outcome.
     */
    String orderSn;

    Handler handler = new Handler(new PhonesMessageHandler(this));

    /**
     * Prefill for the bestpay phone input dialog.
     */
    String defaultPhone = "";

    /**
     * Reached from request 1000 with RESULT_OK and from the Pingpp result "success"; broadcasts
     * the success, opens order detail with status 22, then finishes the host activity.
     */
    private void onPaySucceeded() {
        CommonsUtils.sendBroadCast(activity, "BROADCAST_PAY_SUCCESS");

        openOrderDetail(22);
        UIHelper.showToast("支付成功");
        finishActivity();
    }

    /**
     * Opens order detail with status 21; reached on RESULT_CANCELED for request 1000 and on the
     * Pingpp result "cancel".
     */
    private void onPayCancelled() {
        openOrderDetail(21);
        UIHelper.showToast("已取消支付");
        finishActivity();
    }

    /**
     * Opens order detail with status 23; covers any result code or Pingpp result other than
     * success and cancel.
     */
    private void onPayFailed() {
        openOrderDetail(23);
        UIHelper.showToast("支付失败");
        finishActivity();
    }

    /**
     * Presenter callback after calculatePrice. It fills the amount, switches installment mode on
     * or off, clamps the cart prices, rebuilds the product list, and then chooses the pay type and
     * whether the pay dialog can be opened.
     */
    @Override
    public void showCalculateResult(CalculateModel calculateModel) {
        getPayAmountView().setText(UIHelper.getPrice(calculateModel.getOrderPayMoney()));

        installmentInfos = calculateModel.getInstallmentInfos();
        // With plans, the coupon row is shown with its switch hidden and the pay icon row hidden;
        // isOfflinePay reads that row's visibility, so it returns true only in this mode.
        if (installmentInfos != null && installmentInfos.size() != 0) {
            getCouponSwitch().setOpened(true);
            getInstallmentLayout().setVisibility(View.VISIBLE);
            findView(R.id.ll_crm_coupon).setVisibility(View.VISIBLE);
            findView(R.id.sv_crm_coupon).setVisibility(View.GONE);
            findView(R.id.ll_confirm_payment_payment_icon).setVisibility(View.GONE);
        } else {
            findView(R.id.ll_crm_coupon).setVisibility(View.GONE);
            findView(R.id.ll_confirm_payment_payment_icon).setVisibility(View.VISIBLE);
        }
        // Clears any earlier plan choice, because the plan list may have changed with this
        // calculation.
        resetInstallment();

        // Product price is the pay amount minus shipping, floored at zero: pay 100 with shipping
        // 10 gives 90, and pay 5 with shipping 10 gives -5, stored as 0.
        double finalAmount = calculateModel.getOrderPayMoney() - calculateModel.getOrderShippingFee();
        cartItem.setProductFinalPrice(finalAmount < 0 ? 0 : finalAmount);
        cartItem.setShippingFee(calculateModel.getOrderShippingFee());

        // Rebuilt after the cart prices change so the list shows the calculated values.
        setupProductList();

        payment = buyModel.getPayment();

        // No preset method: a non-zero amount, or a phone object with a non-empty number, leaves
        // the choice to the user; a zero amount with no phone falls through to the paySupport
        // checks.
        if (TextUtils.isEmpty(payment)) {
            if (calculateModel.getOrderPayMoney() != 0 || (buyModel.getPhone() != null
                    && !TextUtils.isEmpty(buyModel.getPhone().getPhone()))) {
                updatePayView(-1);
                setPayOptionsVisible(true);
            } else if (TextUtils.isEmpty(buyModel.getPaySupport())) {
                updatePayView(4);
                setPayOptionsVisible(false);
            } else {
                String paySupport = buyModel.getPaySupport();
                // Starts at a value neither case below assigns, so any string other than "cod" or
                // "both" reaches the default branch.
                char c = 65535;
                // The hash case only narrows the candidates; the equals check decides, so a
                // different string with an equal hash still falls to default.
                switch (paySupport.hashCode()) {
                    case 98680:
                        if (paySupport.equals("cod")) {
                            c = 0;
                        }
                        break;
                    case 3029889:
                        if (paySupport.equals("both")) {
                            c = 1;
                        }
                        break;
                }
                // "cod" locks type 3, "both" keeps payType as it was and opens the dialog row, and
                // anything else locks free.
                switch (c) {
                    case 0:
                        updatePayView(3);
                        setPayOptionsVisible(false);
                        break;
                    case 1:
                        setPayOptionsVisible(true);
                        break;
                    default:
                        updatePayView(4);
                        setPayOptionsVisible(false);
                        break;
                }
            }
        } else {
            // Preset method: the name maps to an index, and the index to a pay type. For both,
            // alipay_wap, wx and bestpay a zero amount forces free, so "wx" with pay 0 gives type
            // 4 and with pay 30 gives type 1. Each known name locks the dialog row.
            int addr = -1;
            switch (payment) {
                case "cod":
                    addr = 0;
                    break;
                case "both":
                    addr = 1;
                    break;
                case "alipay_wap":
                    addr = 2;
                    break;
                case "wx":
                    addr = 3;
                    break;
                case "bestpay":
                    addr = 4;
                    break;
                case "free":
                    addr = 5;
            }
            switch (addr) {
                case 0:
                    updatePayView(3);
                    setPayOptionsVisible(false);
                    break;
                // A preset of "both" with a non-zero amount selects cod and still locks the row,
                // so the user cannot switch to another method.
                case 1:
                    if (calculateModel.getOrderPayMoney() == 0) {
                        updatePayView(4);
                    } else {
                        updatePayView(3);
                    }
                    setPayOptionsVisible(false);
                    break;
                case 2:
                    if (calculateModel.getOrderPayMoney() == 0) {
                        updatePayView(4);
                    } else {
                        updatePayView(0);
                    }
                    setPayOptionsVisible(false);
                    break;
                case 3:
                    if (calculateModel.getOrderPayMoney() == 0) {
                        updatePayView(4);
                    } else {
                        updatePayView(1);
                    }
                    setPayOptionsVisible(false);
                    break;
                case 4:
                    if (calculateModel.getOrderPayMoney() == 0) {
                        updatePayView(4);
                    } else {
                        updatePayView(2);
                    }
                    setPayOptionsVisible(false);
                    break;
                case 5:
                    updatePayView(4);
                    setPayOptionsVisible(false);
                    break;
                // An unrecognised preset name leaves no pay type and lets the user pick from the
                // dialog.
                default:
                    updatePayView(-1);
                    setPayOptionsVisible(true);
                    break;

            }
        }

        // initViews hides the root view, so the screen first appears only once a calculation
        // result arrives.
        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the installment row back to its prompt text; getInstallmentNum returns -1 until a new
     * plan is picked.
     */
    final void resetInstallment() {
        installmentNum = -1;
        getInstallmentTextView().setText("请选择花呗分期");
    }

    /**
     * Refills the inputs from the singleton that savePaymentBean writes. buyerName goes to the
     * remark edit text and buyerPhone to the invoice edit text, the same fields getOrderSource and
     * getSource read. Only non-empty saved values are applied.
     */
    private void restoreFromPaymentBean() {
        if (!TextUtils.isEmpty(this.paymentBean.getBuyerName())) {
            getRemarkEditText().setText(this.paymentBean.getBuyerName());
        }
        if (!TextUtils.isEmpty(this.paymentBean.getBuyerPhone())) {
            getInvoiceEditText().setText(this.paymentBean.getBuyerPhone());
        }
        // A saved address opens the switch and shows the address row even when the address switch
        // is optional.
        if (this.paymentBean.getAddress() != null) {
            getInvoiceSwitch().setOpened(true);
            findView(R.id.rl_confirm_payment_address).setVisibility(View.VISIBLE);
            this.address = this.paymentBean.getAddress();
            getDetailAddressView().setText(this.address.getDetailAddress());
        }

        // Tokens are restored only when this product needs identity data and an id or front token
        // was saved; each field is copied only if non-empty, so any value already in settleExtra
        // is not blanked.
        if ((this.needIdInfo || this.needDocument) && (!TextUtils.isEmpty(this.paymentBean.getId()) || !TextUtils.isEmpty(this.paymentBean.getFront()))) {
            getTotalPriceView().setText("已上传");
            if (!TextUtils.isEmpty(this.paymentBean.getId())) {
                this.settleExtra.setIdCard(this.paymentBean.getId());
            }
            if (!TextUtils.isEmpty(this.paymentBean.getName())) {
                this.settleExtra.setReal_name(this.paymentBean.getName());
            }
            if (!TextUtils.isEmpty(this.paymentBean.getFront())) {
                this.settleExtra.setDoc1_token(this.paymentBean.getFront());
            }
            if (!TextUtils.isEmpty(this.paymentBean.getReverse())) {
                this.settleExtra.setDoc2_token(this.paymentBean.getReverse());
            }
            if (!TextUtils.isEmpty(this.paymentBean.getHand())) {
                this.settleExtra.setDoc3_token(this.paymentBean.getHand());
            }
        }
        // Restores the bank photo token into doc4_token, the slot that identity results keep.
        if (this.needBankPhoto && !TextUtils.isEmpty(this.paymentBean.getBankFront())) {
            getBankPhotoView().setText("已上传");
            this.settleExtra.setDoc4_token(this.paymentBean.getBankFront());
        }

        if (!TextUtils.isEmpty(this.paymentBean.getRemark())) {
            getMessageView().setText(this.paymentBean.getRemark());
        }
    }

    /**
     * No arguments are passed; all input comes from the ConfirmDataHolder and ConfirmPaymentBean
     * singletons.
     */
    public static ConfirmPaymentFragment newInstance() {
        return new ConfirmPaymentFragment();
    }

    /**
     * Order matters here. loadBuyModel must run before the visibility flags are read.
     * restoreFromPaymentBean runs after the address switch setup so that a saved address can
     * reopen it. calculatePrice comes last because its callback makes the screen visible.
     */
    @Override
    protected void initViews() {
        this.rootView.setVisibility(View.INVISIBLE);

        loadBuyModel();

        this.paymentBean = ConfirmPaymentBean.getInstance();

        // Uses 0 when no BuyModel was loaded, because orderCloseTime is only set in loadBuyModel.
        this.getOrderCloseTimeView().setText(String.format(UIHelper.getString(R.string.order_close_time), this.orderCloseTime));

        // 是否关联校园
        findView(R.id.rl_confirm_payment_select_school).setVisibility(this.relatedSchool || this.needSelectSchool ? View.VISIBLE : View.GONE);

        // 是否需要证件信息
        findView(R.id.rl_confirm_payment_idcard).setVisibility(this.needDocument || this.needIdInfo ? View.VISIBLE : View.GONE);

        // 是否需要银行卡照片
        findView(R.id.rl_confirm_payment_bank_photo).setVisibility(this.needBankPhoto ? View.VISIBLE : View.GONE);

        // 是否需要客户UIM卡
        findView(R.id.rl_confirm_payment_sim).setVisibility(this.dianxinProduct && this.needUimCode ? View.VISIBLE : View.GONE);

        if (buyModel != null) {
            // getPhoneNumber returns the class model, so the recommend rows are hidden only for
            // the "newDianxinBuyPass" class model.
            if (TextUtils.equals("newDianxinBuyPass", getPhoneNumber())) {
                findView(R.id.rl_recommend_remark).setVisibility(View.GONE);
                findView(R.id.rl_recommend_phone).setVisibility(View.GONE);
            }
        }

        // The visibility set here is overwritten in both branches below: optional address keeps
        // the switch row and hands clicks to PaSwitchListener, while required address forces the
        // switch open, hides its row and shows the address row.
        findView(R.id.rl_confirm_payment_address_switch).setVisibility(this.noAddressRequired ? View.GONE : View.VISIBLE);
        if (this.noAddressRequired) {
            findView(R.id.rl_confirm_payment_address_switch).setVisibility(View.VISIBLE);
            this.getInvoiceSwitch().setOnClickListener(new PaSwitchListener(this));
        } else {
            getInvoiceSwitch().setOpened(true);
            findView(R.id.rl_confirm_payment_address_switch).setVisibility(View.GONE);
            findView(R.id.rl_confirm_payment_address).setVisibility(View.VISIBLE);
        }

        // The coupon switch and the recommend phone watcher are wired on every initViews, whatever
        // the flags.
        this.getCouponSwitch().setOnClickListener(new CouponSwitchListener(this));
        this.getPhoneEditText().addTextChangedListener(new RemarkTextWatcher(this));
        setupPhoneList();
        restoreFromPaymentBean();

        // Without a presenter or a BuyModel no calculation is requested, so showCalculateResult
        // never runs and the screen stays invisible.
        if (presenter != null && buyModel != null) {
            presenter.calculatePrice(cartItem, buyModel.getPhonesV2());
        }
    }

    /**
     * Copies the BuyModel flags into fields and builds the single cart row. A null BuyModel leaves
     * every field at its default and cartItem null.
     */
    private void loadBuyModel() {
        buyModel = ConfirmDataHolder.getInstance().getBuyModel();
        if (buyModel != null) {
            needInvoice = 1 == buyModel.getIsInvoice();
            // Each comparison calls getPhoneNumber, which returns the BuyModel class model here
            // because buyModel is non-null.
            dianxinProduct = ProductType.DianXinMix.getValue().equals(getPhoneNumber())
                    || ProductType.DianXin.getValue().equals(getPhoneNumber())
                    || ProductType.DianXinBuyPass.getValue().equals(getPhoneNumber())
                    || ProductType.DianXinSelf.getValue().equals(getPhoneNumber())
                    || ProductType.Daoshiwenwen.getValue().equals(getPhoneNumber());

            needIdInfo = buyModel.isNeedIDInfo();
            needDocument = buyModel.isNeedDocument();
            needBankPhoto = buyModel.isNeedBankPhoto();
            paySupport = buyModel.getPaySupport();

            CartListModel model = new CartListModel();

            BuyModel.SpecBean spec = buyModel.getSpec();
            String id;
            double productPrice = 0;
            double prodoctFinalPrice;
            // Group buy: the id comes from the selected spec option, falling back to the gid. The
            // final price is the group price when a teamId exists and the head price otherwise, so
            // price 99 with group price 79 and a teamId gives 99 and 79. With no selection both
            // prices are 0.
            if (isGroupBuy2()) {
                if (spec != null && spec.getSelect() != null && !TextUtils.isEmpty(spec.getSelect().getId())) {
                    id = spec.getSelect().getId();
                } else {
                    id = buyModel.getGid();
                }
                if (spec != null && spec.getSelect() != null) {
                    productPrice = spec.getSelect().getProductPrice();
                    if (!TextUtils.isEmpty(buyModel.getTeamId())) {
                        prodoctFinalPrice = spec.getSelect().getGroupbuyPrice();
                    } else {
                        prodoctFinalPrice = spec.getSelect().getHeadPrice();
                    }
                } else {
                    prodoctFinalPrice = productPrice;
                }
            } else {
                // Ordinary buy: the spec id and price are used when a spec exists, otherwise the
                // pid and the BuyModel final price, and the final price always equals the product
                // price.
                if (spec == null) {
                    id = buyModel.getPid();
                } else {
                    id = spec.getId();
                }
                if (spec == null) {
                    productPrice = buyModel.getFinalPrice();
                } else {
                    productPrice = spec.getPrice();
                }
                prodoctFinalPrice = productPrice;
            }

            // The same id fills both id and productId, and the sku is empty when there is no spec.
            model.setId(id);
            model.setProductId(id);
            model.setClassModel(getPhoneNumber());
            model.setImagePath(buyModel.getImageUrl());
            model.setProductName(buyModel.getName());
            model.setSku(spec == null ? "" : spec.getName());
            model.setAmount(buyModel.getAmount());
            model.setProductPrice(productPrice);
            model.setProductFinalPrice(prodoctFinalPrice);
            model.setShippingFee(buyModel.getShippingFee());
            model.setCompanyName(buyModel.getCompanyName());

            cartItem = model;

            customParams = buyModel.getCustomParams();

            orderCloseTime = buyModel.getOrderCloseTime();

            noAddressRequired = buyModel.isNoAddressRequired();

            needUimCode = buyModel.isNeedUIMCode();

            relatedSchool = buyModel.isRelatedSchool();

            needSelectSchool = buyModel.isNeedToSelectSchool();

            // A single school option is selected automatically with index 0 and its name shown;
            // with several options the index stays -1 until the dialog pick.
            List<BuyModel.SchoolOption> options = buyModel.getSelectSchoolOptions();
            if (options != null && options.size() == 1) {
                selectedSchoolIndex = 0;
                getPayTypeView().setText(options.get(0).getName());
            }
        }
    }

    /**
     * Index into the school options, with -1 for none; the settle click sends the chosen option as
     * JSON, or an empty string for -1.
     */
    int selectedSchoolIndex = -1;

    /**
     * Hides the phone header when there are no phones; otherwise shows them in a two-column grid
     * whose span lookup is supplied by HeaderSpanSizeLookup.
     */
    private void setupPhoneList() {
        List<PhoneModel> data = buyModel == null ? null : buyModel.getPhonesV2();
        if (data == null || data.size() == 0) {
            findView(R.id.rl_change_phone_head).setVisibility(View.GONE);
            return;
        }

        RecyclerView rv = findView(R.id.rv_confirm_payment_number);
        GridLayoutManager lm = new GridLayoutManager(activity, 2);
        rv.setLayoutManager(lm);
        lm.setSpanSizeLookup(new HeaderSpanSizeLookup(this));
        CommonAdapter<PhoneModel> adapter = new ConfirmPaymentNumberAdapter();
        adapter.setData(data);
        rv.setAdapter(adapter);
    }

    /**
     * Builds a fresh single-row adapter on each calculation; the flag tells the adapter whether
     * the BuyModel carries a non-empty teamId.
     */
    private void setupProductList() {
        RecyclerView rv = findView(R.id.rv_confirm_payment_product);
        LinearLayoutManager lm = new LinearLayoutManager(activity);
        rv.setLayoutManager(lm);
        CommonAdapter<CartListModel> adapter = new ConfirmPaymentProductAdapter(!TextUtils.isEmpty(getGroupBuyId()));
        List<CartListModel> data = new ArrayList<>();
        data.add(cartItem);
        adapter.setData(data);
        rv.setAdapter(adapter);

        getCompanyNameView().setText(String.format(UIHelper.getString(R.string.confirm_and_payment_companyname),
                cartItem.getCompanyName()));
    }

    /**
     * Closes any open OrderDetailActivity through TaskManager before starting a new one with the
     * order number and status.
     */
    private void openOrderDetail(int status) {
        TaskManager.getInstance().close(OrderDetailActivity.class);
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("KEY_ORDER_SN", orderSn);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    /**
     * Same as openOrderDetail plus an error message; showErrorMessage uses it with status 23.
     */
    private void openOrderDetailWithMessage(int status, String message) {
        TaskManager.getInstance().close(OrderDetailActivity.class);
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("KEY_ORDER_SN", orderSn);
        intent.putExtra("status", status);
        intent.putExtra("message", message);
        activity.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 is handled for every result code; every other request below is handled only
        // on RESULT_OK and reads data without a null check.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                onPaySucceeded();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                onPayCancelled();
            } else {
                onPayFailed();
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 12) {
                // A missing type extra falls back to the None ordinal, which maps to the "none"
                // title.
                this.invoiceType = data.getIntExtra("KEY_INVOICE_TYPE", InvoiceType.None.ordinal());
                this.invoiceTitle = data.getStringExtra("KEY_INVOICE_TITLE");

                int titleId;
                switch (InvoiceType.parse(this.invoiceType)) {
                    case Personal:
                        titleId = R.string.pan_title_personal;
                        break;
                    case Company:
                        titleId = R.string.pan_title_company;
                        break;
                    default:
                        titleId = R.string.pan_title_none;
                        break;
                }
                getInvoiceTypeView().setText(titleId);
            } else if (requestCode == 16) {
                // Replaces the address with the JSON returned by the address screen and shows its
                // detail text.
                this.address = JSON.parseObject(data.getStringExtra("DETAIL_ADDRESS"), AddressBean.class);
                getDetailAddressView().setText(this.address.getDetailAddress());
            } else if (requestCode == 1013) {
                String des = data.getStringExtra("des");
                getTotalPriceView().setText(des);
                if (TextUtils.equals("已上传", des)) {
                    String doc4_token = this.settleExtra.getDoc4_token();
                    this.settleExtra = new OrderParams.Settle.SettleExtra();
                    this.settleExtra.setDoc4_token(doc4_token);
                    ConfirmPaymentBean bean = ConfirmPaymentBean.getInstance();
                    this.settleExtra.setCardType(bean.getType());
                    if (bean.getType().equals(CardType.PASSPORT.getType())) {
                        this.settleExtra.setFirstName(bean.getFirstName());
                        this.settleExtra.setSecondName(bean.getLastName());
                        this.settleExtra.setIdCard(bean.getId());
                    } else if (bean.getType().equals(CardType.ENTERPRISE.getType())) {
                        this.settleExtra.setReal_name(bean.getName());
                        this.settleExtra.setCorpName(bean.getEnterprise());
                        this.settleExtra.setCreditCode(bean.getId());
                    } else if (bean.getType().equals(CardType.IDCARD.getType())) {
                        this.settleExtra.setDoc1_token(bean.getFront());
                        this.settleExtra.setDoc2_token(bean.getReverse());
                        this.settleExtra.setDoc3_token(bean.getHand());
                        this.settleExtra.setReal_name(bean.getName());
                        this.settleExtra.setIdCard(bean.getId());
                    } else {
                        this.settleExtra.setReal_name(bean.getName());
                        this.settleExtra.setIdCard(bean.getId());
                    }
                }
            } else if (requestCode == 1015) {
                String des = data.getStringExtra("des");
                getTotalPriceView().setText(des);
                if (TextUtils.equals("已上传", des)) {
                    String doc4_token = this.settleExtra.getDoc4_token();
                    this.settleExtra = new OrderParams.Settle.SettleExtra();
                    this.settleExtra.setDoc4_token(doc4_token);
                    ConfirmPaymentBean bean = ConfirmPaymentBean.getInstance();
                    this.settleExtra.setCardType(bean.getType());

                    if (data.hasExtra("bizNo")) {
                        this.settleExtra.setBizNo(data.getStringExtra("bizNo"));
                    }
                    if (bean.getType().equals(CardType.PASSPORT.getType())) {
                        this.settleExtra.setFirstName(bean.getFirstName());
                        this.settleExtra.setSecondName(bean.getLastName());
                        this.settleExtra.setIdCard(bean.getId());
                    } else if (bean.getType().equals(CardType.ENTERPRISE.getType())) {
                        this.settleExtra.setReal_name(bean.getName());
                        this.settleExtra.setCorpName(bean.getEnterprise());
                        this.settleExtra.setCreditCode(bean.getId());
                    } else if (bean.getType().equals(CardType.IDCARD.getType())) {
                        this.settleExtra.setDoc1_token(bean.getFront());
                        this.settleExtra.setDoc2_token(bean.getReverse());
                        this.settleExtra.setDoc3_token(bean.getHand());
                        this.settleExtra.setReal_name(bean.getName());
                        this.settleExtra.setIdCard(bean.getId());
                    } else {
                        this.settleExtra.setReal_name(bean.getName());
                        this.settleExtra.setIdCard(bean.getId());
                    }
                }
            } else if (requestCode == 10) {
                getBankPhotoView().setText("已上传");
                String attach_token = ConfirmPaymentBean.getInstance().getBankFront();
                if (!TextUtils.isEmpty(attach_token)) {
                    this.settleExtra.setDoc4_token(attach_token);
                }
            } else if (requestCode == 28) {
                String schoolName = data.getStringExtra("schoolName");
                getPayTypeView().setText(schoolName);
            } else if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
                String result = data.getExtras().getString("pay_result");
                switch (result) {
                    case "success":
                        onPaySucceeded();
                        break;
                    case "cancel":
                        onPayCancelled();
                        break;
                    default:
                        onPayFailed();
                        break;
                }
            } else if (requestCode == 14) {
                String phone = data.getExtras().getString("result");
                getAddressView().setText(phone);
            }
        }
    }

    /**
     * Opens the bank photo screen with request 10, storing the back-photo flag on the shared bean
     * before the launch.
     */
    @Override
    public void resetState() {
        Intent intent = new Intent(activity, NetworkBankActivity.class);
        ConfirmPaymentBean.getInstance().setNeedBankBack(buyModel.isNeedBankBackPhoto());
        activity.startActivityForResult(intent, 10);
    }

    /**
     * The v2 identity screen (result 1015) is used when openIdenv2 is set and either a phone
     * exists or the class model is "newDianxinBuyPass". Otherwise the classic screen (result 1013)
     * gets the need flags. A missing phone object counts as no phone.
     */
    @Override
    public void refreshTotal() {
        if (buyModel.isOpenIdenv2() && ((buyModel.getPhone() != null && !TextUtils.isEmpty(buyModel.getPhone().getPhone()))
                || "newDianxinBuyPass".equals(getPhoneNumber()))) {
            Intent cropIntent = new Intent(activity, NetworkRegisterActivity2.class);
            ConfirmPaymentBean paymentBean = ConfirmPaymentBean.getInstance();
            paymentBean.setOpenYzwh(buyModel.isOpenYzwh());
            paymentBean.setOpenGzt(buyModel.isOpenGzt());
            activity.startActivityForResult(cropIntent, 1015);
        } else {
            Intent cropIntent = new Intent(activity, NetworkRegisterActivity.class);
            ConfirmPaymentBean paymentBean = ConfirmPaymentBean.getInstance();
            paymentBean.setOpenYzwh(buyModel.isOpenYzwh());
            paymentBean.setNeedId(this.needIdInfo);
            paymentBean.setNeedPhoto(this.needDocument);
            paymentBean.setOpenGzt(buyModel.isOpenGzt());
            paymentBean.setClassModel(getPhoneNumber());
            paymentBean.setGroupBuy(isGroupBuy2());
            activity.startActivityForResult(cropIntent, 1013);
        }
    }

    /**
     * needSelectSchool takes precedence and offers a list dialog of option names; otherwise
     * relatedSchool opens the school screen with request 28. With neither flag set, nothing
     * happens.
     */
    @Override
    public void refreshPrice() {
        if (needSelectSchool) {
            List<BuyModel.SchoolOption> options = buyModel.getSelectSchoolOptions();
            List<String> items = new ArrayList<>();
            for (BuyModel.SchoolOption model : options) {
                items.add(model.getName());
            }
            new MaterialDialog.Builder(activity)//
                    .title("请选择").items(items)//
                    .itemsCallback(new PayTypeSelectListener(this))//
                    .show();
        } else if (relatedSchool) {
            Intent intent = new Intent(activity, RelatedSchoolActivity.class);
            activity.startActivityForResult(intent, 28);
        }
    }

    /**
     * Dispatches row clicks. Pay dialog rows set the pay type before dismissing the dialog, so the
     * main pay row already shows the choice when the dialog closes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_confirm_payment_address:
                AddressActivity.startForResultFromActivity(activity, 16,
                        JSON.toJSONString(this.address), true, false);
                break;
            case R.id.rl_confirm_payment_invoice:
                if (!this.needInvoice) {
                    UIHelper.showToast("该商品暂不能开发票");
                } else {
                    startInvoiceActivity();
                }
                break;
            case R.id.rl_confirm_payment_bank_photo:
                resetState();
                break;
            case R.id.ll_crm_installment:
                showInstallmentDialog();
                break;
            case R.id.rl_confirm_payment_idcard:
                refreshTotal();
                break;
            case R.id.ll_confirm_payment_payment_icon:
                showPayDialog(payType);
                break;
            case R.id.ll_scan:
                Intent i = new Intent(activity, CaptureActivity.class);
                activity.startActivityForResult(i, 14);
                break;
            case R.id.rl_confirm_payment_select_school:
                refreshPrice();
                break;
            case R.id.btn_confirm_payment_ft:
                // Sends the school option chosen in the dialog, or an empty string when no index
                // was chosen.
                presenter.checkAndSettle(cartItem, buyModel.getPhonesV2(),
                        noAddressRequired, needUimCode,
                        relatedSchool, needSelectSchool,
                        selectedSchoolIndex == -1 ? "" : JSON.toJSONString(buyModel.getSelectSchoolOptions().get(selectedSchoolIndex)));
                break;
            case R.id.tv_rc_dialog_alipay:
                selectPayType(0);
                dismissPayDialog();
                break;
            case R.id.tv_rc_dialog_bankpay:
                selectPayType(2);
                dismissPayDialog();
                break;
            case R.id.tv_rc_dialog_cod:
                selectPayType(3);
                dismissPayDialog();
                break;
            case R.id.tv_rc_dialog_free:
                selectPayType(4);
                dismissPayDialog();
                break;
            case R.id.tv_rc_dialog_wx:
                selectPayType(1);
                dismissPayDialog();
                break;
        }
    }

    /**
     * Passes the current type and title so the invoice screen opens with them; the result returns
     * as request 12.
     */
    private void startInvoiceActivity() {
        Intent intent = new Intent(activity, InvoiceActivity.class);
        intent.putExtra("KEY_INVOICE_TYPE", this.invoiceType);
        intent.putExtra("KEY_INVOICE_TITLE", this.invoiceTitle);
        activity.startActivityForResult(intent, 12);
    }

    /**
     * Detaches the presenter so it no longer calls back into this destroyed view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_confirm_payment;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public void setPresenter(PaymentView presenter) {
        this.presenter = presenter;
    }

    /**
     * The adapter and its data are created on the first opening and reused later; the item
     * listener is attached again on each opening.
     */
    private void showInstallmentDialog() {
        if (installmentAdapter == null) {
            installmentAdapter = new TabAdapter();
            installmentAdapter.setData(installmentInfos);
        }
        installmentAdapter.setOnItemClickListener(new ItemClickListener(this));
        new MaterialDialog.Builder(activity)
                .title("请选择分期")
                .adapter(installmentAdapter, new LinearLayoutManager(activity))
                .positiveText(R.string.md_confirm)
                .onPositive(new ConfirmClickListener(this))
                .show();
    }

    /**
     * For example, a plan with installmentNum 6 sets installmentNum to 6 and fills the
     * pay_interest_free text with its per-period amount and the 6.
     */
    public void selectInstallment(InstallmentInfosModel model) {
        installmentNum = model.getInstallmentNum();
        getInstallmentTextView().setText(String.format(UIHelper.getString(R.string.pay_interest_free),
                model.getPrinAndFee(), model.getInstallmentNum()));
    }

    /**
     * Any exception from creating or showing the dialog is logged and swallowed.
     */
    @Override
    public void showLoading() {
        try {
            if (loadingDialog == null) {
                loadingDialog = CommonsUtils.getDefaultLoadingDialog(activity);
            }
            loadingDialog.show();
        } catch (Exception ex) {
            LogUtils.e("Exception:%s", ex);
        }
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    /**
     * Stores the type and shows its icon and label; any value outside 0 to 4 clears the icon and
     * shows the prompt text.
     */
    private void updatePayView(int type) {
        this.payType = type;
        if (type == 0) {
            getPayIconView().setImageResource(R.drawable.ic_pay_new_alipay);
            getPayTypeView2().setText("支付宝");
        } else if (type == 1) {
            getPayIconView().setImageResource(R.drawable.ic_pay_new_wx);
            getPayTypeView2().setText("微信支付");
        } else if (type == 2) {
            getPayIconView().setImageResource(R.drawable.ic_pay_new_netpay);
            getPayTypeView2().setText("翼支付");
        } else if (type == 3) {
            getPayIconView().setImageResource(R.drawable.ic_pay_new_cod);
            getPayTypeView2().setText("货到付款");
        } else if (type == 4) {
            // free pay
            getPayIconView().setImageResource(R.drawable.ic_pay_new_free);
            getPayTypeView2().setText("0元支付");
        } else {
            getPayIconView().setImageBitmap(null);
            getPayTypeView2().setText("请选择");
        }
    }

    /**
     * Drops the shared order data when the user leaves without ordering, so the next order starts
     * empty.
     */
    void clearData() {
        ConfirmPaymentBean.clear();
        ConfirmDataHolder.clear();
    }

    /**
     * Mirror of restoreFromPaymentBean. Only non-empty values are written, so values saved earlier
     * survive when a field is now empty.
     */
    public void savePaymentBean() {
        if (!TextUtils.isEmpty(getOrderSource())) {
            this.paymentBean.setBuyerName(getOrderSource());
        }

        if (!TextUtils.isEmpty(getSource())) {
            this.paymentBean.setBuyerPhone(getSource());
        }

        if (this.address != null) {
            this.paymentBean.setAddress(this.address);
        }

        if (!TextUtils.isEmpty(this.settleExtra.getReal_name())) {
            this.paymentBean.setName(this.settleExtra.getReal_name());
        }
        if (!TextUtils.isEmpty(this.settleExtra.getIdCard())) {
            this.paymentBean.setId(this.settleExtra.getIdCard());
        }

        if (!TextUtils.isEmpty(this.settleExtra.getDoc1_token())) {
            this.paymentBean.setFront(this.settleExtra.getDoc1_token());
        }
        if (!TextUtils.isEmpty(this.settleExtra.getDoc2_token())) {
            this.paymentBean.setReverse(this.settleExtra.getDoc2_token());
        }
        if (!TextUtils.isEmpty(this.settleExtra.getDoc3_token())) {
            this.paymentBean.setHand(this.settleExtra.getDoc3_token());
        }
        if (!TextUtils.isEmpty(this.settleExtra.getDoc4_token())) {
            this.paymentBean.setBankFront(this.settleExtra.getDoc4_token());
        }

        if (!TextUtils.isEmpty(getMessage())) {
            this.paymentBean.setRemark(getMessage());
        }
    }

    /**
     * Both lists bind the same rows except the pay icon row; when hidden, that row's listener is
     * set to null so the pay type cannot be changed.
     */
    private void setPayOptionsVisible(boolean visible) {
        if (visible) {
            setOnClickListeners(this, new int[]{
                    R.id.rl_confirm_payment_address, R.id.rl_confirm_payment_invoice,
                    R.id.rl_confirm_payment_select_school,
                    R.id.rl_confirm_payment_idcard, R.id.rl_confirm_payment_bank_photo, R.id.btn_confirm_payment_ft,
                    R.id.ll_crm_installment, R.id.ll_confirm_payment_payment_icon, R.id.ll_scan
            });
        } else {
            setOnClickListeners(this, new int[]{
                    R.id.rl_confirm_payment_address, R.id.rl_confirm_payment_invoice,
                    R.id.rl_confirm_payment_idcard, R.id.rl_confirm_payment_select_school,
                    R.id.rl_confirm_payment_bank_photo, R.id.btn_confirm_payment_ft,
                    R.id.ll_crm_installment, R.id.ll_scan
            });
            setOnClickListeners(null, new int[]{R.id.ll_confirm_payment_payment_icon});
        }
    }

    @Override
    public boolean isGroupBuy2() {
        // Reads the group flag from ConfirmDataHolder, not from the BuyModel.
        return ConfirmDataHolder.getInstance().isGroupBuy();
    }

    @Override
    public EditText getInvoiceEditText() {
        return findView(R.id.et_confirm_payment_invoice);
    }

    @Override
    public EditText getRemarkEditText() {
        return findView(R.id.et_confirm_payment_remark);
    }

    @Override
    public EditText getPhoneEditText() {
        return findView(R.id.et_recommend_phone);
    }

    public EditText getMessageView() {
        return findView(R.id.et_recommend_remark);
    }

    /**
     * Returns needDocument.
     */
    @Override
    public boolean isInvoiceEnabled() {
        return needDocument;
    }

    /**
     * Returns needIdInfo.
     */
    @Override
    public boolean isCouponApplied() {
        return needIdInfo;
    }

    @Override
    public SwitchView getInvoiceSwitch() {
        return findView(R.id.sv_invoice);
    }

    @Override
    public SwitchView getCouponSwitch() {
        return findView(R.id.sv_crm_coupon);
    }

    /**
     * The pay dialog and its view are built on the first showPayDialog and reused afterwards.
     */
    private Dialog payDialog;
    private View payDialogView;

    /**
     * The row visibility is fixed when the dialog is first built. Cod shows for "cod" or "both",
     * alipay shows unless paySupport is cod and only when price plus shipping is non-zero, wx and
     * bankpay are always hidden, and free shows when the total is 0 or less. A total of 0 shows
     * free and hides alipay.
     */
    public void showPayDialog(int type) {
        if (payDialog == null) {
            payDialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
            payDialog.setCanceledOnTouchOutside(true);

            payDialogView = LayoutInflater.from(activity).inflate(R.layout.pay_dialog, null);

            findChildView(payDialogView, R.id.tv_rc_dialog_alipay).setOnClickListener(this);
            findChildView(payDialogView, R.id.tv_rc_dialog_wx).setOnClickListener(this);
            findChildView(payDialogView, R.id.tv_rc_dialog_bankpay).setOnClickListener(this);
            findChildView(payDialogView, R.id.tv_rc_dialog_cod).setOnClickListener(this);
            findChildView(payDialogView, R.id.tv_rc_dialog_free).setOnClickListener(this);

            findChildView(payDialogView, R.id.tv_rc_dialog_cod).setVisibility(
                    "cod".equalsIgnoreCase(paySupport) || "both".equalsIgnoreCase(paySupport) ? View.VISIBLE : View.GONE);
            findChildView(payDialogView, R.id.tv_rc_dialog_alipay)
                    .setVisibility(!"cod".equalsIgnoreCase(paySupport)
                            && cartItem.getProductFinalPrice() + cartItem.getShippingFee() != 0 ? View.VISIBLE : View.GONE);
            findChildView(payDialogView, R.id.tv_rc_dialog_wx).setVisibility(View.GONE);
            findChildView(payDialogView, R.id.tv_rc_dialog_bankpay).setVisibility(View.GONE);
            findChildView(payDialogView, R.id.tv_rc_dialog_free)
                    .setVisibility(cartItem.getProductFinalPrice() + cartItem.getShippingFee() <= 0 ? View.VISIBLE : View.GONE);
            payDialog.setContentView(payDialogView);
            Window window = payDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Full width, content height and bottom gravity anchor the dialog to the bottom edge
            // of the screen.
            params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.PayDialogAnimationStyle);
        }

        // Shows the dialog before marking the current type; selectPayType needs payDialogView,
        // which exists from here on.
        payDialog.show();
        selectPayType(type);
    }

    /**
     * Sets the check mark on the row matching the type and hides the others. It must run after
     * showPayDialog has built payDialogView; afterwards the main pay row is updated through
     * updatePayView.
     */
    private void selectPayType(int type) {
        this.payType = type;
        // check marks of the pay dialog rows
        findChildView(payDialogView, R.id.iv_rc_dialog_alipay_check).setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        findChildView(payDialogView, R.id.iv_rc_dialog_wx_check).setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        findChildView(payDialogView, R.id.iv_rc_dialog_bankpay_check).setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        findChildView(payDialogView, R.id.iv_rc_dialog_cod_check).setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        findChildView(payDialogView, R.id.iv_rc_dialog_free_check).setVisibility(type == 4 ? View.VISIBLE : View.GONE);
        updatePayView(type);
    }

    void dismissPayDialog() {
        UIHelper.safeDismissDialog(payDialog);
    }

    @Override
    public AddressBean getAddress() {
        return this.address;
    }

    @Override
    public TextView getAddressView() {
        return findView(R.id.et_address_value);
    }

    /**
     * Returns the text of the detail address view.
     */
    @Override
    public String getShopId() {
        return getDetailAddressView().getText().toString();
    }

    /**
     * Returns the identity result view, the one that shows "已上传" or the returned description.
     */
    @Override
    public TextView getTotalPriceView() {
        return findView(R.id.et_confirm_payment_service_agreement_result);
    }

    public TextView getDetailAddressView() {
        return findView(R.id.et_confirm_payment_detail_address);
    }

    public TextView getPayAmountView() {
        return findView(R.id.tv_settlement_pay_amount);
    }

    public TextView getInstallmentTextView() {
        return findView(R.id.tv_crm_installment);
    }

    public TextView getBankPhotoView() {
        return findView(R.id.et_confirm_payment_bank_result);
    }

    @Override
    public TextView getPayTypeView() {
        // Returns the school value view, which shows the chosen or returned school name.
        return findView(R.id.et_confirm_payment_select_school_value);
    }

    public TextView getPayTypeView2() {
        return findView(R.id.tv_confirm_payment_payment_icon);
    }

    public ImageView getPayIconView() {
        return findView(R.id.iv_confirm_payment_payment_icon);
    }

    public TextView getOrderCloseTimeView() {
        return findView(R.id.tv_confirm_payment_order_close_time);
    }

    public TextView getCompanyNameView() {
        return findView(R.id.tv_confirm_payment_companyname);
    }

    public TextView getInvoiceTypeView() {
        return findView(R.id.tv_invoice_value);
    }

    public LinearLayout getInstallmentLayout() {
        return findView(R.id.ll_crm_installment);
    }

    @Override
    public String getPhoneNumber() {
        // Returns the BuyModel class model, or "default" when no BuyModel was loaded.
        return buyModel == null ? "default" : buyModel.getClassModel();
    }

    @Override
    public String getCouponNumber() {
        return ConfirmDataHolder.getInstance().getCounterId();
    }

    @Override
    public String getMessage() {
        String message = getMessageView().getText().toString();
        return TextUtils.isEmpty(message) ? "" : message;
    }

    @Override
    public List<ParamModel> getParamList() {
        return customParams;
    }

    @Override
    public String getOrderId() {
        // Returns invoiceTitle.
        return invoiceTitle;
    }

    @Override
    public void updateRemark(String orderId, String url) {
        try {
            Bitmap bitmap = QrCodeEncoder.encode(url, UIHelper.getPixel(R.dimen.qr_code_zxing), false);
            ImageView imageView = new ImageView(activity);
            int padding = UIHelper.getPixel(R.dimen.qr_code_padding);
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setImageBitmap(bitmap);

            new MaterialDialog.Builder(activity)
                    .title("请打开支付宝扫描")
                    .customView(imageView, false)
                    .cancelable(false)
                    .positiveText(R.string.md_confirm)
                    .onPositive(new OrderDetailClickListener(this, orderId))
                    .show();
        } catch (WriterException ex) {
            LogUtils.e("Exception:%s", ex);
        }
    }

    @Override
    public void showAddressText(String result) {
        new MaterialDialog.Builder(activity)
                .title(R.string.confirm_and_payment_address)
                .content(result)
                .positiveText(R.string.md_confirm)
                .show();
    }

    @Override
    public void showQrCode(String code) {
        new com.bestpay.app.PaymentTask(activity).pay(code);
    }

    @Override
    public String getOrderSource() {
        return getRemarkEditText().getText().toString();
    }

    @Override
    public String getSource() {
        return getInvoiceEditText().getText().toString();
    }

    /**
     * Opens order detail with status 25 and finishes the host activity.
     */
    @Override
    public void showFreeOrderSuccess() {
        openOrderDetail(25);
        finishActivity();
    }

    /**
     * Opens order detail with status 24 and finishes the host activity.
     */
    @Override
    public void showCodOrderSuccess() {
        openOrderDetail(24);
        finishActivity();
    }

    @Override
    public void showErrorMessage(String message) {
        openOrderDetailWithMessage(23, message);
        finishActivity();
    }

    @Override
    public int getQuantity() {
        return invoiceType;
    }

    @Override
    public boolean isFromCart() {
        return ConfirmDataHolder.getInstance().getBuyModel().isbStartGroup();
    }

    @Override
    public String getAddressId() {
        return SKApplication.getInstance().getUserInfo().getUserid();
    }

    @Override
    public String getCouponCode() {
        return getPhoneEditText().getText().toString();
    }

    @Override
    public int getInstallmentNum() {
        return installmentNum;
    }

    @Override
    public int getPayType() {
        return payType;
    }

    @Override
    public boolean isAgreementRequired() {
        return needBankPhoto;
    }

    @Override
    public boolean isAgreementChecked() {
        return dianxinProduct;
    }

    @Override
    public boolean isOfflinePay() {
        return findView(R.id.ll_crm_coupon).getVisibility() == View.VISIBLE;
    }

    @Override
    public OrderParams.Settle.SettleExtra getSettleExtra() {
        return this.settleExtra;
    }

    @Override
    public String getGroupBuyId() {
        return ConfirmDataHolder.getInstance().getBuyModel().getTeamId();
    }

    @Override
    public String getContactName() {
        return ConfirmDataHolder.getInstance().getCounterName();
    }

    @Override
    public String getNickname() {
        return buyModel == null ? "" : buyModel.getMissionId();
    }

    /**
     * Used for pay type 2. It asks for the phone number logged into bestpay, accepts exactly 11
     * characters from a phone keypad, starts from defaultPhone, refuses empty input, and hands the
     * entry to RemarkInputListener.
     */
    private void showAlipayAccountDialog() {
        new MaterialDialog.Builder(activity)
                .title("翼支付账号")
                .content("请输入当前设备登录翼支付的手机号")
                .inputType(InputType.TYPE_CLASS_PHONE)
                .inputRange(11, 11)
                .input("手机号码", defaultPhone, false, new RemarkInputListener(this))
                .positiveText(R.string.md_confirm)
                .show();
    }

    /**
     * Stores the order number first, because every later outcome carries it to order detail, then
     * maps payType to a charge channel. Type 2 asks for the phone number instead of charging at
     * once, and -1 sends an empty channel.
     */
    @Override
    public void showOrderNumber(String orderSn) {
        this.orderSn = orderSn;
        if (payType == 0) {
            presenter.requestHangDianCharge(this.orderSn, "alipay");
        } else if (payType == 1) {
            presenter.requestHangDianCharge(this.orderSn, "wx");
        } else if (payType == 2) {
            showAlipayAccountDialog();
        } else if (payType == 3) {
            presenter.requestHangDianCharge(this.orderSn, "cod");
        } else if (payType == 4) {
            presenter.requestHangDianCharge(this.orderSn, "free");
        } else {
            presenter.requestHangDianCharge(this.orderSn, "");
        }
    }

}
