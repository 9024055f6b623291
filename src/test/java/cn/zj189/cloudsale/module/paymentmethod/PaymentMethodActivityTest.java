/*
 * Opens the payment method screen as the order detail would and checks the detail intent each
 * choice produces. pay signs in, builds the screen with the sn and the pay-support extra, clicks a
 * method, and returns the started OrderDetailActivity intent after checking its sn. The status
 * extra differs per case: 21 for a cancelled Alipay payment, 24 for cash on delivery, and 23 for
 * the already handled order 2025120200002. Each is read with -1 as the default when missing.
 */
package cn.zj189.cloudsale.module.paymentmethod;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.orderdetail.OrderDetailActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Paying an order from its detail; the payment channel stand-in answers cancelled. */
public class PaymentMethodActivityTest extends BackendTest {

    /** Opens the payment methods as the order detail's pay does, picks one, returns the detail it opens. */
    private Intent pay(String sn, String paySupport, int method) {
        signIn();
        // paySupport is "both" only in the cash on delivery case.
        Intent intent = new Intent().putExtra("KEY_PAYMENT_SN", sn).putExtra("KEY_PAYSUPPORT", paySupport);
        PaymentMethodActivity screen = Robolectric.buildActivity(PaymentMethodActivity.class, intent).setup().get();
        screen.findViewById(method).performClick();
        Intent detail = Waits.nextStarted(screen, 10000);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(sn, detail.getStringExtra("KEY_ORDER_SN"));
        return detail;
    }

    @Test
    public void alipayIsCancelledAndTheOrderStaysUnpaid() {
        // Order 2025120100001 is unpaid; the channel answers cancelled, which the detail status 21
        // and a toast report.
        Intent detail = pay("2025120100001", "", R.id.payment_alipay_view);
        assertEquals(21, detail.getIntExtra("status", -1));
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cashOnDeliveryPlacesTheOrderForSending() {
        Intent detail = pay("2025120100001", "both", R.id.payment_cod_view);
        assertEquals(24, detail.getIntExtra("status", -1));
        // The returned intent is reused to build the detail, which then loads the order and shows
        // its status.
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        Waits.until("the placed order", 15000, () -> "订单状态：待受理".equals(
                ((TextView) order.findViewById(R.id.order_detail_receiver)).getText().toString()));
    }

    @Test
    public void paidOrderShowsTheServerMessageOnItsDetail() {
        Intent detail = pay("2025120200002", "", R.id.payment_alipay_view);
        assertEquals(23, detail.getIntExtra("status", -1));
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        Waits.until("the notice", 15000, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "该订单已处理".equals(String.valueOf(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText())));
        assertEquals(View.VISIBLE, order.findViewById(R.id.order_detail_status_tip_layout).getVisibility());
    }
}
