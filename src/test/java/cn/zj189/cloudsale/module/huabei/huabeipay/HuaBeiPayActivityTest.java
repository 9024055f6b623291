/*
 * Starts from the order list and pays the fourth of five orders through the pay button on its
 * first line. It builds the pay screen from the intent the list started. The screen should show a
 * QR code and the price of the first unpaid sub-order, the 3000.00 credit part. Asking to move on
 * while that part is unpaid leaves the screen on the same sub-order.
 */
package cn.zj189.cloudsale.module.huabei.huabeipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ordermanage.OrderRows;
import cn.zj189.cloudsale.module.ordermanage.OrderManageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Paying the unpaid sub-orders of a Huabei order from the order list, one QR code at a time. */
public class HuaBeiPayActivityTest extends BackendTest {

    @Test
    public void listPayButtonShowsTheFirstSubOrderCodeWhichStaysUnpaid() {
        signIn();
        OrderManageActivity list = Robolectric.buildActivity(OrderManageActivity.class).setup().get();
        RecyclerView orders = list.findViewById(R.id.id_order_manage_lv);
        // Waits for all five orders, so that row 3 is the intended order and not a row of a partly
        // filled list.
        Waits.until("the orders", 10000, () -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 5);
        RecyclerView lines = OrderRows.row(orders, 3).findViewById(R.id.id_pro_order_manager_pro_rv);
        OrderRows.row(lines, 0).findViewById(R.id.id_pro_order_manager_pro_item_pay_now).performClick();
        Intent intent = Waits.nextStarted(list, 5000);
        assertEquals("2025120400004", intent.getStringExtra("orderId"));

        HuaBeiPayActivity screen = Robolectric.buildActivity(HuaBeiPayActivity.class, intent).setup().get();
        ImageView qr = screen.findViewById(R.id.iv_qr);
        // The code is ready once the view holds a BitmapDrawable, the type the next line casts to.
        Waits.until("the payment code", 10000, () -> qr.getDrawable() instanceof BitmapDrawable);
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
        assertEquals("分期购手机 P60（花呗分期）:￥3000.00", ((TextView) screen.findViewById(R.id.price_text)).getText().toString());
        assertEquals("下一步请支付差价", ((TextView) screen.findViewById(R.id.btn_action)).getText().toString());

        screen.findViewById(R.id.btn_action).performClick();
        // The unpaid answer comes later as a toast naming the same sub-order, so it is awaited;
        // the price text after it still shows the first part, not the difference.
        Waits.until("the unpaid answer", 10000, () -> "请先扫描二维码为分期购手机 P60（花呗分期）进行付款".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("分期购手机 P60（花呗分期）:￥3000.00", ((TextView) screen.findViewById(R.id.price_text)).getText().toString());
    }
}
