/*
 * Opens a customer's detail and taps its order row. For cu1, the started intent builds the order
 * list, which must show two orders, one order's line texts and not a third order. For cu3, a toast
 * is shown and no screen opens.
 */
package cn.zj189.cloudsale.module.customerorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.customerdetail.CustomerDetailActivity;
import cn.zj189.cloudsale.module.customerdetail.CustomerDetailActivityTest;
import cn.zj189.cloudsale.module.customermanager.Rows;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A customer's orders (by phone), opened from the detail's 成交订单 row. */
public class CustomerOrderListActivityTest extends BackendTest {

    @Test
    public void listsTheOrdersToTheCustomersPhone() {
        signIn();
        CustomerDetailActivity detail = CustomerDetailActivityTest.open("cu1", "13600001001");
        detail.findViewById(R.id.sum_order_layout).performClick();
        Intent next = Waits.nextStarted(detail, 5000);
        assertEquals(CustomerOrderListActivity.class.getName(), next.getComponent().getClassName());

        CustomerOrderListActivity screen = Robolectric.buildActivity(CustomerOrderListActivity.class, next).setup().get();
        Rows.waitRow(screen, "订单号：2025120100001");
        Rows.waitRow(screen, "订单号：2025120300003");
        // The joined text fixes the order of views within a row: buyer, quantity, total with
        // freight, product name, unit price. Each is a separate text view.
        Waits.until("the order lines", 5000, () -> Rows.texts(screen).contains("买家：张伟|1|合计：￥129.0（含运费￥0.0）|5G畅享套餐129元|单价：￥129.0"));
        // The order numbered between the two shown must not be listed for this customer.
        assertFalse(Rows.texts(screen).contains("2025120200002"));
    }

    @Test
    public void customerWithoutOrdersOpensNothing() {
        signIn();
        CustomerDetailActivity detail = CustomerDetailActivityTest.open("cu3", "13600001003");
        detail.findViewById(R.id.sum_order_layout).performClick();
        // The toast is read straight after the click with no wait, so the click itself must raise
        // it.
        assertEquals("暂无关联订单", ShadowToast.getTextOfLatestToast());
        // No next screen may have been started.
        assertNull(Waits.nextScreen(detail));
    }
}
