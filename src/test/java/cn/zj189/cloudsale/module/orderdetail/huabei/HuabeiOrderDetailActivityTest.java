/*
 * Opens the Huabei order detail for order 2025120300003, checks its status, send time and two
 * parameter rows, then taps ship. It then waits for the completed status and checks that the ship
 * button is hidden. The screen fills its fields after setup returns, so the first check waits on
 * the order number text before the other fields are read.
 */
package cn.zj189.cloudsale.module.orderdetail.huabei;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A paid Huabei order with its params, shipped from its detail. */
public class HuabeiOrderDetailActivityTest extends BackendTest {

    /**
     * Casts the view to TextView and returns its current text as a String; the cast fails if the
     * id names some other view type.
     */
    private String text(HuabeiOrderDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void paidOrderShowsParamsAndIsShipped() {
        signIn();
        HuabeiOrderDetailActivity screen = Robolectric.buildActivity(HuabeiOrderDetailActivity.class,
                new Intent().putExtra("sn", "2025120300003")).setup().get();
        Waits.until("the order", 10000, () -> text(screen, R.id.tv_order_sn).equals("订单编号: 2025120300003"));
        assertEquals("订单状态: 待受理", text(screen, R.id.tv_order_status));
        assertEquals("发货时间: 未发货", text(screen, R.id.tv_send_time));
        assertEquals(2, ((android.support.v7.widget.RecyclerView) screen.findViewById(R.id.rv_params)).getAdapter().getItemCount());

        screen.findViewById(R.id.tv_order_ship).performClick();
        Waits.until("the shipped order", 10000, () -> text(screen, R.id.tv_order_status).equals("订单状态: 该订单已完成"));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_order_ship).getVisibility());
    }
}
