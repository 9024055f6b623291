/*
 * Covers the admin order list in two tests. The first checks the unfiltered list and narrows it
 * with the status dialog. It then opens a row's detail and feeds a company id back from the
 * company picker, which reloads the list for a company with no orders. The second seeds extra
 * orders on the test server so the list needs a second page, and checks that paging still reaches
 * the rest after a failed page load.
 */
package cn.zj189.cloudsale.module.admin.adminorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.admin.admincompany.AdminCompanyActivity;
import cn.zj189.cloudsale.module.admin.adminorderdetail.AdminOrderDetailActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The company's orders, filtered by status, page by page; a tap opens its detail; the menu picks a company. */
public class AdminOrderActivityTest extends BackendTest {

    @Test
    public void filtersByStatusAndCompany() {
        signIn();
        AdminOrderActivity screen = Robolectric.buildActivity(AdminOrderActivity.class).setup().get();
        Waits.until("the orders", 10000, () -> ScreenTexts.shows(screen, "订单号：2025120100001"));
        assertTrue(ScreenTexts.shows(screen, "订单号：2025120600006"));

        screen.findViewById(R.id.admin_order_status_layout).performClick();
        // Item 5 of the status dialog is the choice that leaves only the finished order, as the
        // assertions that follow show.
        ScreenTexts.clickDialogItem(5);
        Waits.until("the finished order only", 10000, () -> !ScreenTexts.shows(screen, "订单号：2025120100001"));
        assertTrue(ScreenTexts.shows(screen, "订单号：2025120600006"));
        assertTrue(ScreenTexts.shows(screen, "已完成"));

        RecyclerView list = screen.findViewById(R.id.rv_orders);
        // Position 0 is the single order left by the filter, and tapping the whole row opens its
        // detail.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = Waits.nextStarted(screen, 2000);
        assertEquals(AdminOrderDetailActivity.class.getName(), detail.getComponent().getClassName());

        screen.findViewById(R.id.common_tool_bar_menu_text).performClick();
        ShadowActivity shadow = shadowOf(screen);
        // The menu text starts the company picker for a result. Instead of running that picker,
        // the test hands a result intent straight back through receiveResult.
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(AdminCompanyActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("RESULT_COMPANY_ID", "c200"));
        Waits.until("the other company's orders (none)", 10000, () -> ScreenTexts.shows(screen, "暂未有订单"));
        // The server has no orders for company c200, so the empty text shows and the earlier order
        // is gone.
        assertFalse(ScreenTexts.shows(screen, "订单号：2025120600006"));
    }

    @Test
    public void loadsTheNextPageAfterAFailedOne() {
        signIn();
        // 20 older orders besides the company's six: a page of 20 and six more
        JSONObject first = (JSONObject) server.collection("orders").get(0);
        // Each copy is a clone of the first stored order, so it keeps all its other fields; only
        // id, sn and createAt change.
        for (int i = 0; i < 20; i++) {
            JSONObject order = (JSONObject) first.clone();
            order.put("id", "x" + i);
            // The loop index keeps the twenty copies distinct; for example, i = 7 gives id x7, an
            // sn ending in 107 and createAt 1760000007.
            order.put("sn", "2025110100" + (100 + i));
            order.put("createAt", 1760000000L + i);
            server.add("orders", order);
        }
        AdminOrderActivity screen = Robolectric.buildActivity(AdminOrderActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_orders);
        SwipeRefreshLayout refresh = screen.findViewById(R.id.refresh_layout);
        // The first page holds 20 items, and the six seeded orders plus twenty copies make 26 in
        // all.
        Waits.until("the first page", 10000, () -> list.getAdapter().getItemCount() == 20);

        // scrollPastAFailedPage is inherited from the base test. After it, the list must grow from
        // 20 to 26, meaning the remaining six arrive.
        scrollPastAFailedPage(list, refresh);
        Waits.until("the next page in the list", 10000, () -> list.getAdapter().getItemCount() == 26);
    }
}
