/*
 * Payment method screen that acts as the view for PaymentMethodPresenter. It reads a payment
 * number, a ready charge, a preset method and the supported methods from its arguments, and shows
 * only the allowed options. It may start payment immediately. Option taps ask the presenter to
 * charge, and outcomes return through the view callbacks or onActivityResult. Success, cancel,
 * failure, cash-on-delivery and error each open order detail with a status code and finish this
 * screen.
 */
package cn.zj189.cloudsale.module.paymentmethod;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.module.orderdetail.OrderDetailActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.TaskManager;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pingplusplus.android.Pingpp;

public class PaymentMethodFragment extends BaseFragment implements PaymentMethodView {
    /**
     * Package-private so that PaymentInputCallback can read it.
     */
    String paymentSn;
    /**
     * The last bestpay account entered. It starts empty and prefills the account dialog.
     */
    String payAccount = "";
    PaymentMethodPresenter presenter;
    private MaterialDialog loadingDialog;
    private String paymentCharge;
    private String paymentMethod;
    private String paySupport;

    public static PaymentMethodFragment newInstance() {
        return new PaymentMethodFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_method;
    }

    @Override
    protected void initViews() {
        paymentSn = getStringArgument("KEY_PAYMENT_SN");
        paymentCharge = getStringArgument("KEY_PAYMENT_CHARGE");
        paymentMethod = getStringArgument("KEY_PAYMENT_METHOD");
        paySupport = getStringArgument("KEY_PAYSUPPORT");
        // With neither a payment number nor a charge there is nothing to pay, so the activity gets
        // result 23 and closes, and the rest of setup is skipped.
        if (TextUtils.isEmpty(paymentSn) && TextUtils.isEmpty(paymentCharge)) {
            UIHelper.showToast("订单异常，暂无法完成支付");
            activity.setResult(23);
            finishActivity();
            return;
        }
        // paySupport "cod" shows only cash on delivery, and "both" shows cash on delivery and the
        // alipay view. Any other value, null included, shows only the alipay view. The wechat and
        // bestpay views are hidden in every case.
        findView(R.id.payment_cod_view).setVisibility("cod".equalsIgnoreCase(paySupport) || "both".equalsIgnoreCase(paySupport) ? View.VISIBLE : View.GONE);
        findView(R.id.payment_alipay_view).setVisibility("cod".equalsIgnoreCase(paySupport) ? View.GONE : View.VISIBLE);
        findView(R.id.payment_wechat_view).setVisibility(View.GONE);
        // 翼支付隐藏
        findView(R.id.payment_bestpay_view).setVisibility(View.GONE);
        setOnClickListeners(this, R.id.payment_wechat_view, R.id.payment_cod_view, R.id.payment_alipay_view, R.id.payment_bestpay_view);
        // A passed charge starts payment at once, and a passed method also requests a charge, so
        // both run when both arguments are present.
        if (!TextUtils.isEmpty(paymentCharge)) {
            presenter.startPingppPayment(paymentCharge, paymentSn);
        }
        if (!TextUtils.isEmpty(paymentMethod)) {
            presenter.chargePayment(paymentMethod, paymentSn);
        }
    }

    @Override
    public void setPresenter(PaymentMethodPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(activity);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public String getPaymentSn() {
        return paymentSn;
    }

    @Override
    public void launchBestpay(String qrCode) {
        new com.bestpay.app.PaymentTask(activity).pay(qrCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pingpp payment results arrive here because the presenter starts Pingpp with this
        // fragment through getFragment.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                // "success" 支付成功，"cancel" 取消支付，其余视为支付失败
                switch (result) {
                    case "success":
                        onPaySuccess();
                        break;
                    case "cancel":
                        onPayCancelled();
                        break;
                    default:
                        onPayFailed();
                        break;
                }
            } else {
                // Here only the activity result is set to 21, and this screen stays open.
                activity.setResult(21, getResultIntent());
            }
        } else if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                onPaySuccess();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                onPayCancelled();
            } else {
                onPayFailed();
            }
        }
    }

    /**
     * The outcome handlers pass status 22 for success, 21 for cancel and 23 for failure, then
     * finish. Only success also broadcasts BROADCAST_PAY_SUCCESS.
     */
    private void onPaySuccess() {
        CommonsUtils.sendBroadCast(activity, "BROADCAST_PAY_SUCCESS");
        openOrderDetail(22);
        UIHelper.showToast("支付成功");
        finishActivity();
    }

    private void onPayCancelled() {
        openOrderDetail(21);
        UIHelper.showToast("已取消支付");
        finishActivity();
    }

    private void onPayFailed() {
        openOrderDetail(23);
        UIHelper.showToast("支付失败");
        finishActivity();
    }

    @Override
    public void onCodOrderPlaced() {
        openOrderDetail(24);
        finishActivity();
    }

    @Override
    public void showError(String message) {
        openOrderDetailWithMessage(23, message);
        finishActivity();
    }

    /**
     * Any open OrderDetailActivity is first closed through TaskManager, then a new one starts with
     * the payment number and status.
     */
    private void openOrderDetail(int defaultStatus) {
        TaskManager.getInstance().close(OrderDetailActivity.class);
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("KEY_ORDER_SN", paymentSn);
        intent.putExtra("status", defaultStatus);
        activity.startActivity(intent);
    }

    /**
     * 打开订单详情页面并附带错误信息
     *
     * @param defaultStatus 订单状态
     * @param message       接口返回的错误信息
     */
    private void openOrderDetailWithMessage(int defaultStatus, String message) {
        TaskManager.getInstance().close(OrderDetailActivity.class);
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("KEY_ORDER_SN", paymentSn);
        intent.putExtra("status", defaultStatus);
        intent.putExtra("message", message);
        activity.startActivity(intent);
    }

    /**
     * Asks for the phone number logged into bestpay on this device. The input must be exactly 11
     * characters, is prefilled with payAccount and cannot be empty. The confirmed input goes to
     * PaymentInputCallback.
     */
    private void showAccountDialog() {
        new MaterialDialog.Builder(activity)
                .title("翼支付账号")
                .content("请输入当前设备登录翼支付的手机号")
                .inputType(InputType.TYPE_CLASS_PHONE)
                .inputRange(11, 11)
                .input("手机号码", payAccount, false, new PaymentInputCallback(this))
                .positiveText(R.string.confirm_zh)
                .show();
    }

    @Override
    public void onClick(View v) {
        // wechat, alipay and cod taps request a charge directly. A bestpay tap first collects an
        // account.
        switch (v.getId()) {
            case R.id.payment_wechat_view:
                presenter.chargePayment("wx", paymentSn);
                break;
            case R.id.payment_alipay_view:
                presenter.chargePayment("alipay", paymentSn);
                break;
            case R.id.payment_bestpay_view:
                showAccountDialog();
                break;
            case R.id.payment_cod_view:
                presenter.chargePayment("cod", paymentSn);
                break;
            default:
                break;
        }
    }
}
