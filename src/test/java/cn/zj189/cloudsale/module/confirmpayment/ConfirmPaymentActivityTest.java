/*
 * Exercises the order confirmation screen that is fed by ConfirmDataHolder. buyNow fills the
 * holder with a BuyModel parsed from JSON before the screen is built. open builds the screen and
 * waits for its fragment's root view to become visible. fill, pickAddress and payBy then set the
 * buyer fields, the address returned from the address picker, and the pay type. settleAndPay
 * chains these steps, submits, and checks the order detail Intent it started. The tests then open
 * that detail or query its order through the order API.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.api.order.Order;
import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.model.BuyModel;
import cn.zj189.cloudsale.model.ConfirmDataHolder;
import cn.zj189.cloudsale.model.ConfirmPaymentBean;
import cn.zj189.cloudsale.model.ParamModel;
import cn.zj189.cloudsale.module.address.AddressActivity;
import cn.zj189.cloudsale.module.orderdetail.OrderDetailActivity;
import cn.zj189.cloudsale.module.webcompatibility.AgreementActivity;
import cn.zj189.cloudsale.network.NetManager;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Confirming an order from the product page's buy-now (after signing its agreement) and settling it. */
public class ConfirmPaymentActivityTest extends BackendTest {

    /**
     * The JSON is left unclosed so that buyNow can append extra fields, such as an agreement,
     * before adding the closing brace.
     */
    static final String BUY = "{\"pid\":\"p2\",\"name\":\"5G畅享套餐129元\",\"finalPrice\":129,\"amount\":1,"
            + "\"classModel\":\"normal\",\"companyName\":\"杭州云销科技有限公司\",\"isInvoice\":1,\"orderCloseTime\":30";

    /**
     * Set by open and used by every helper, so open must run before fill, pickAddress, payBy or
     * settleAndPay.
     */
    private ConfirmPaymentActivity screen;

    /** Holds the product page's BuyModel as the web bridge's buyNow does. */
    private void buyNow(String more) {
        signIn();
        // Both holders are reached statically, so they are cleared first to keep an earlier test's
        // state out of this one.
        ConfirmPaymentBean.clear();
        ConfirmDataHolder.clear();
        ConfirmDataHolder.getInstance().setBuyModel(JSON.parseObject(BUY + more + "}", BuyModel.class));
        // Marks the held purchase as a normal buy rather than a group buy.
        ConfirmDataHolder.getInstance().setGroupBuy(false);
    }

    private void open(Intent intent) {
        screen = Robolectric.buildActivity(ConfirmPaymentActivity.class, intent).setup().get();
        // The root view turning visible is taken as the sign that the price has loaded.
        Waits.until("the price", 10000, () -> screen.fragment.rootView.getVisibility() == View.VISIBLE);
    }

    private void fill(String name, String phone) {
        ((EditText) screen.findViewById(R.id.et_confirm_payment_remark)).setText(name);
        ((EditText) screen.findViewById(R.id.et_confirm_payment_invoice)).setText(phone);
    }

    private void pickAddress() {
        screen.findViewById(R.id.rl_confirm_payment_address).performClick();
        Intent picker = Waits.nextStarted(screen, 5000);
        assertEquals(AddressActivity.class.getName(), picker.getComponent().getClassName());
        // Returns the address picker's result as if the user had chosen one: a JSON string under
        // DETAIL_ADDRESS with province, city, area and full address.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("DETAIL_ADDRESS",
                "{\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\",\"detailAddress\":\"浙江省杭州市西湖区文三路8号\"}"));
    }

    private void payBy(int row) {
        screen.findViewById(R.id.ll_confirm_payment_payment_icon).performClick();
        // The pay-type dialog is the latest one shown, and row is the id of the option tapped
        // inside it.
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
    }

    /** Fills the form, pays by Alipay (whose stand-in answers cancelled) and returns the detail opened. */
    private Intent settleAndPay() {
        fill("陈静", "13600001003");
        pickAddress();
        payBy(R.id.tv_rc_dialog_alipay);
        assertEquals("支付宝", ((TextView) screen.findViewById(R.id.tv_confirm_payment_payment_icon)).getText().toString());
        screen.findViewById(R.id.btn_confirm_payment_ft).performClick();
        Intent detail = Waits.nextStarted(screen, 10000);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail must receive status 21; the default of -1 would mean the extra is missing.
        assertEquals(21, detail.getIntExtra("status", -1));
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        return detail;
    }

    @Test
    public void settledOrderIsPaidByAlipayThenShownAsCancelled() {
        buyNow("");
        open(new Intent());
        // finalPrice 129 with amount 1 in BUY gives the pay amount ￥129.00.
        assertEquals("￥129.00", ((TextView) screen.findViewById(R.id.tv_settlement_pay_amount)).getText().toString());
        Intent detail = settleAndPay();

        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        // The detail loads the new order, so its buyer line must match the name filled in.
        Waits.until("the new order", 10000, () -> "买家：陈静".equals(
                ((TextView) order.findViewById(R.id.order_detail_pay)).getText().toString()));
        assertEquals("订单状态：该订单尚未付款", ((TextView) order.findViewById(R.id.order_detail_receiver)).getText().toString());
    }

    @Test
    public void settleChecksPayTypeBuyerPhoneAndAddressFirst() {
        buyNow("");
        open(new Intent());
        // Each press reports only the first missing item, in this order: pay type, buyer, phone,
        // address. A 10-digit phone is rejected, while the 11-digit one moves on to the address
        // check.
        screen.findViewById(R.id.btn_confirm_payment_ft).performClick();
        assertEquals("请先选择付款方式", ShadowToast.getTextOfLatestToast());
        payBy(R.id.tv_rc_dialog_alipay);
        screen.findViewById(R.id.btn_confirm_payment_ft).performClick();
        assertEquals("请先填写收货人信息", ShadowToast.getTextOfLatestToast());
        fill("陈静", "1360000100");
        screen.findViewById(R.id.btn_confirm_payment_ft).performClick();
        assertEquals("请填写正确的联系电话", ShadowToast.getTextOfLatestToast());
        fill("陈静", "13600001003");
        screen.findViewById(R.id.btn_confirm_payment_ft).performClick();
        assertEquals("请先填地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedAgreementGoesUpWithTheOrder() {
        buyNow(",\"agreement\":\"<p>购买协议：办理后十二个月内不得退订。</p>\"");
        // Built with no extras, so it works from the state that buyNow put in the holder.
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        agreement.findViewById(R.id.agreement_sign).performClick();
        Intent sign = Waits.nextStarted(agreement, 5000);
        assertEquals(AutoGraphActivity.class.getName(), sign.getComponent().getClassName());
        // Robolectric's WebView draws no page, so its capture is empty: a page-sized picture stands in for it
        ConfirmDataHolder.getInstance().setAgreementImage(Bitmap.createBitmap(320, 400, Bitmap.Config.ARGB_8888));

        AutoGraphActivity pad = Robolectric.buildActivity(AutoGraphActivity.class, sign).setup().get();
        pad.findViewById(R.id.btn_save_signature).performClick();
        // Saving before any stroke is refused with a toast.
        assertEquals("签名不能为空", ShadowToast.getTextOfLatestToast());
        long t = SystemClock.uptimeMillis();
        // A down event followed by a move event draws one stroke from (20,20) to (120,60).
        pad.autographView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.autographView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 120, 60, 0));
        pad.findViewById(R.id.btn_save_signature).performClick();
        Intent confirm = Waits.nextStarted(pad, 5000);
        assertEquals(ConfirmPaymentActivity.class.getName(), confirm.getComponent().getClassName());
        // Saving must leave a held image taller than the 400-pixel page set above.
        assertTrue(ConfirmDataHolder.getInstance().getAgreementImage().getHeight() > 400);

        open(confirm);
        // The order number from the detail Intent is used to read that order's stored custom
        // params from the server.
        String sn = settleAndPay().getStringExtra("KEY_ORDER_SN");
        ParamModel signed = NetManager.create(Order.class).getCustomParams(new OrderParams.Detail(sn))
                .blockingFirst().getResult().getCustomParams().get(0);
        assertEquals("agreementSign", signed.getParamCode());
        // The first custom param must be the signature, kept as an uploaded file under the test
        // server's /files/ path.
        assertTrue(signed.getParamValue().startsWith(server.getUrl() + "/files/"));
    }
}
