/*
 * Exercises the order list: the first page of five rows, the status tabs, the type dialog, a
 * keyword search, an empty tab's placeholder and paging past a failed request. rowsAfter empties
 * the adapter, runs an action that triggers a reload, waits for rows and returns their sns in
 * order. Each filter's result can then be compared as a list string. pickType opens the type
 * dialog and clicks one of its rows through rowsAfter. Both helpers read the screen field, which
 * each test sets before calling them.
 */
package cn.zj189.cloudsale.module.ordermanage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.model.OrderModel;
import cn.zj189.cloudsale.module.orderdetail.huabei.HuabeiOrderDetailActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The order list with status tabs, the type dialog, the search bar, its pages and a row opening its detail. */
public class OrderManageActivityTest extends BackendTest {

    /**
     * Set by each test after signIn; rowsAfter and pickType read it, so neither may run before the
     * activity is built.
     */
    private OrderManageActivity screen;

    /** The sns of the rows the list shows after the action's reload. */
    private List<String> rowsAfter(Runnable action) {
        // Emptying the data first lets the wait below tell the new rows from the old ones; a
        // reload returning no rows would make the wait time out.
        screen.fragment.adapter.setData(new ArrayList<>());
        action.run();
        Waits.until("order rows", 10000, () -> !screen.fragment.adapter.getData().isEmpty());
        List<String> sns = new ArrayList<>();
        for (OrderModel.PageBean.ResultBean order : screen.fragment.adapter.getData()) {
            sns.add(order.getSn());
        }
        return sns;
    }

    /**
     * Position counts the dialog's rows from 0. For example, 6 yields the Huabei orders
     * 2025120300003 and 2025120400004, and 0 yields all five orders.
     */
    private List<String> pickType(int position) {
        screen.findViewById(R.id.id_order_manage_filter_type).performClick();
        MaterialDialog types = (MaterialDialog) ShadowDialog.getLatestDialog();
        return rowsAfter(() -> OrderRows.row(types.getRecyclerView(), position).performClick());
    }

    @Test
    public void listFiltersByTabTypeAndKeywordAndOpensHuabeiDetail() {
        signIn();
        screen = Robolectric.buildActivity(OrderManageActivity.class).setup().get();
        Waits.until("the first page", 10000, () -> screen.fragment.adapter.getItemCount() == 5);
        View first = OrderRows.row(screen.findViewById(R.id.id_order_manage_lv), 0);
        assertEquals("订单号：2025120100001",
                ((TextView) first.findViewById(R.id.id_pro_order_manager_sn)).getText().toString());
        assertEquals("待付款", ((TextView) first.findViewById(R.id.id_pro_order_manager_pay_status)).getText().toString());

        TabLayout tabs = screen.findViewById(R.id.id_order_manage_tabs);
        // Tab 2 keeps two of the five orders; selecting tab 0 afterwards brings back all five.
        assertEquals("[2025120200002, 2025120300003]", rowsAfter(() -> tabs.getTabAt(2).select()).toString());
        assertEquals(5, rowsAfter(() -> tabs.getTabAt(0).select()).size());

        assertEquals("[2025120300003, 2025120400004]", pickType(6).toString());
        assertEquals("花呗分期订单", ((TextView) screen.findViewById(R.id.id_order_manage_filter_type)).getText().toString());
        // Row 1 of the Huabei filter is 2025120400004, so the started detail intent must carry
        // that sn.
        OrderRows.row(screen.findViewById(R.id.id_order_manage_lv), 1).performClick();
        Intent next = Waits.nextStarted(screen, 5000);
        assertEquals(HuabeiOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2025120400004", next.getStringExtra("sn"));

        assertEquals(5, pickType(0).size());
        screen.findViewById(R.id.common_tool_bar_menu_icon).performClick();
        EditText search = screen.findViewById(R.id.id_search_input);
        search.setText("刘芳");
        // The Enter key-up is sent inside rowsAfter, after the text is set, so the reload it
        // triggers is the one awaited.
        assertEquals("[2025120200002]", rowsAfter(() -> search.dispatchKeyEvent(
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))).toString());
    }

    @Test
    public void tabWithoutOrdersShowsThePlaceholder() {
        signIn();
        screen = Robolectric.buildActivity(OrderManageActivity.class).setup().get();
        Waits.until("the first page", 10000, () -> screen.fragment.adapter.getItemCount() == 5);
        TextView empty = screen.findViewById(R.id.id_order_manage_no_data);
        ((TabLayout) screen.findViewById(R.id.id_order_manage_tabs)).getTabAt(6).select();
        // Tab 6 has no orders, so the wait is on the placeholder; rowsAfter would never see rows
        // here.
        Waits.until("the closed tab", 10000, () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂未有订单", empty.getText().toString());
        assertEquals(0, screen.fragment.adapter.getItemCount());
    }

    @Test
    public void loadsTheNextPageAfterAFailedOne() {
        signIn();
        // 20 older orders besides the user's five: a page of 20 and five more
        JSONObject first = (JSONObject) server.collection("orders").get(0);
        for (int i = 0; i < 20; i++) {
            JSONObject order = (JSONObject) first.clone();
            order.put("id", "x" + i);
            order.put("sn", "2025110100" + (100 + i));
            order.put("createAt", 1760000000L + i);
            server.add("orders", order);
        }
        screen = Robolectric.buildActivity(OrderManageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.id_order_manage_lv);
        Waits.until("the first page", 10000, () -> screen.fragment.adapter.getItemCount() == 20);

        // An inherited helper. After it, the remaining five orders must still arrive, taking the
        // count from 20 to 25.
        scrollPastAFailedPage(list, screen.fragment.refreshLayout);
        Waits.until("the next page in the list", 10000, () -> screen.fragment.adapter.getItemCount() == 25);
    }
}
