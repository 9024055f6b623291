/*
 * Opens MainActivity on tab index 1, the toolbox tab, and checks it against the stub backend. The
 * tests cover today's figures, summed from the seed orders, the module pages and their page
 * indicator, and the screens the modules start. They also cover the badges fed by push counts and
 * broadcasts, and the smaller module set a part-time seller gets. openToolbox stores the activity
 * in main for the test to use, and item finds a grid cell by its text.
 */
package cn.zj189.cloudsale.module.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.main.MainActivity;
import cn.zj189.cloudsale.module.main.MainTabs;
import cn.zj189.cloudsale.module.main.PushKey;
import cn.zj189.cloudsale.module.ordermanage.OrderManageActivity;
import cn.zj189.cloudsale.module.poster.PosterActivity;
import cn.zj189.cloudsale.module.webcompatibility.WebCompatibilityActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.HtmlUrlUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The toolbox tab: today's figures, the module grids and their badges. */
public class ToolBoxFragmentTest extends BackendTest {

    /**
     * Set by openToolbox and read by every test after it.
     */
    private MainActivity main;

    private MainActivity openToolbox() {
        // The default sign-in is skipped when a user is already set, so a test that signed in as
        // someone else keeps that user.
        if (SKApplication.getUserModel() == null) {
            signIn();
        }
        // setup takes the activity through create, start and resume, so its views exist before the
        // tab is chosen.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainTabs.select(main, 1);
        return main;
    }

    /** The list item (of the stats grid or a module page) under root showing this text, or null. */
    public static View item(View root, String text) {
        // Finds views by text, then climbs from each hit until its parent is a RecyclerView, which
        // makes that view the list item. The climb also stops at the top of the hierarchy, and a
        // hit that never reaches a RecyclerView is skipped, so a matching label outside the grids
        // does not count.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
                view = (View) view.getParent();
            }
            if (view.getParent() instanceof RecyclerView) {
                return view;
            }
        }
        // Returning null lets waits poll until a grid shows the text, and lets tests assert that a
        // module is absent.
        return null;
    }

    /**
     * The cell must be a stats item, since only those carry the tvDataValue label.
     */
    private static String value(View cell) {
        return ((TextView) cell.findViewById(R.id.tvDataValue)).getText().toString();
    }

    /** The figures over the user's orders in the seed, and a module opened by its class name. */
    @Test
    public void statsAndManagerGridOpenScreens() throws IOException {
        List<JSONObject> orders;
        // The expected figures come from the stubserver seed resource, filtered to user u1001, so
        // they follow the seed when it changes.
        try (InputStream in = getClass().getResourceAsStream("/stubserver/orders.json")) {
            // The \A delimiter makes Scanner return the whole stream as one token, which is then
            // parsed as one JSON object.
            orders = JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("orders")
                    .toJavaList(JSONObject.class).stream().filter(o -> "u1001".equals(o.getString("userId")))
                    .collect(Collectors.toList());
        }
        openToolbox();
        View grid = main.findViewById(R.id.gridStats);
        Waits.until("figures", 10000, () -> item(grid, "今日订单数") != null);
        // The sums are printed with %.2f to match the grid. For example, commissions of 12.5 and
        // 7.25 give "19.75".
        assertEquals(String.format("%.2f", orders.stream().mapToDouble(o -> o.getDoubleValue("sumCommission")).sum()),
                value(item(grid, "今日收入")));
        assertEquals(String.format("%.2f", orders.stream().mapToDouble(o -> o.getDoubleValue("sumPrice")).sum()),
                value(item(grid, "今日成交额")));
        assertEquals(String.valueOf(orders.size()), value(item(grid, "今日订单数")));

        // an admin of a service hall: 13 modules on two pages, the counter module on the side
        assertEquals(View.VISIBLE, main.findViewById(R.id.pageIndicator).getVisibility());
        // Two children in the indicator mean the modules span two pages.
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.pageIndicator)).getChildCount());
        assertNotNull(item(main.findViewById(R.id.pagersSideManager), "柜台管理"));
        item(main.findViewById(R.id.pagersMainManager), "订单管理").performClick();
        // The module opens OrderManageActivity, as the started Intent's component shows.
        assertEquals(OrderManageActivity.class.getName(), Waits.nextStarted(main, 2000).getComponent().getClassName());
    }

    /** Side modules open web pages or the poster screen. */
    @Test
    public void webModulesOpenPagesAndPoster() {
        openToolbox();
        View side = main.findViewById(R.id.pagersSideManager);
        Waits.until("side modules", 5000, () -> item(side, "多渠道") != null);
        item(side, "多渠道").performClick();
        Intent web = Waits.nextStarted(main, 2000);
        assertEquals(WebCompatibilityActivity.class.getName(), web.getComponent().getClassName());
        // The web module passes its address in the KEY_WEB_URL extra, and it must equal the
        // multi-channel URL from HtmlUrlUtils.
        assertEquals(HtmlUrlUtils.getURL_Multi_Channel(), web.getStringExtra("KEY_WEB_URL"));
        item(side, "战狼超级虚拟网").performClick();
        assertEquals(PosterActivity.class.getName(), Waits.nextStarted(main, 2000).getComponent().getClassName());
    }

    /** Push counts reach the home and toolbox badges by broadcast; opening orders clears them. */
    @Test
    public void broadcastsRefreshBadges() {
        openToolbox();
        View pager = main.findViewById(R.id.pagersMainManager);
        Waits.until("modules", 5000, () -> item(pager, "订单管理") != null);
        // The push count is static, so it is reset first; after two increases it is exactly 2,
        // whatever earlier tests left.
        MainActivity.resetPushCount(PushKey.Order);
        MainActivity.increasePushCount(PushKey.Order);
        MainActivity.increasePushCount(PushKey.Order);
        // The broadcast makes the views redraw. Raising the counts alone changes nothing on
        // screen.
        CommonsUtils.sendBroadCast(main, "BROADCAST_REFRESH_MESSAGE");
        Waits.until("order badge", 2000, () -> item(pager, "订单管理").findViewById(R.id.tvBadge).getVisibility() == View.VISIBLE);
        assertEquals("2", ((TextView) item(pager, "订单管理").findViewById(R.id.tvBadge)).getText().toString());
        // The same count of 2 also shows on the main screen's tv_badge2.
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_badge2)).getText().toString());

        item(pager, "订单管理").performClick();
        Waits.until("badge cleared", 2000, () -> item(pager, "订单管理").findViewById(R.id.tvBadge).getVisibility() != View.VISIBLE);
        // Opening the orders module resets the Order count to 0 and hides both badges.
        assertEquals(0, MainActivity.getPushCount(PushKey.Order));
        assertTrue(main.findViewById(R.id.tv_badge2).getVisibility() != View.VISIBLE);
    }

    /** A part-time seller (no roles, of a service hall) gets no admin, partner or counter module. */
    @Test
    public void partTimeSellerSeesFewerModules() {
        // The part-time seller signs in before openToolbox, so openToolbox skips its own sign-in.
        signIn("13700003333", "pqr24680");
        openToolbox();
        View pager = main.findViewById(R.id.pagersMainManager);
        Waits.until("modules", 5000, () -> item(pager, "订单管理") != null);
        // The test waits for a second-page module before asserting any absences. Otherwise an
        // assertNull could pass only because the grid had not filled yet.
        Waits.until("second page", 5000, () -> item(pager, "小程序码") != null);
        assertNull(item(pager, "管理员"));
        assertNull(item(pager, "兼职销售员"));
        assertNull(item(main.findViewById(R.id.pagersSideManager), "柜台管理"));
        assertEquals(View.GONE, main.findViewById(R.id.plate_my_partner).getVisibility());
    }
}
