/*
 * Drives the mall tab of the main screen against the test backend after signing in. It waits for
 * the three top-level class tabs and checks the product grid's order and filtering under the 全部
 * tab. It then checks the grid again for a second-level category picked from the arrow panel.
 * Finally it taps a product and each promotion grid button, checking which screen each launch
 * targets. The second test seeds thirty extra products so the list needs more than one page, and
 * expects exactly five more rows after scrollPastAFailedPage. Launches are found by draining the
 * activity's started intents in order through next.
 */
package cn.zj189.cloudsale.module.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.award.AwardActivity;
import cn.zj189.cloudsale.module.creditbuy.CreditBuyActivity;
import cn.zj189.cloudsale.module.eventinvitation.EventInvitationActivity;
import cn.zj189.cloudsale.module.groupbuy.GroupBuyActivity;
import cn.zj189.cloudsale.module.main.MainActivity;
import cn.zj189.cloudsale.module.seckill.SeckillActivity;
import cn.zj189.cloudsale.module.webcompatibility.WebCompatibilityActivity;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The mall tab, page by page; its grid buttons open the group buy, seckill, event invitation, award and credit-buy screens. */
public class MallFragmentTest extends BackendTest {

    @Test
    public void mallListsProductsByClassAndItsGridOpensPromotions() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((View) Rows.text(main, "商城").getParent().getParent()).performClick();
        TabLayout classes = main.findViewById(R.id.frag_product_tab_layout);
        // Three tabs means the class list has loaded, and only then can tab index 2 be read as 智能.
        Waits.until("main classes", 10000, () -> classes.getTabCount() == 3);
        assertEquals("智能", String.valueOf(classes.getTabAt(2).getText()));

        // tapping the selected tab 全部 lists the company's products, newest first
        classes.getTabAt(0).select();
        // Waiting on one known title makes sure the first page is bound before the grid's order is
        // read.
        Waits.until("products", 10000, () -> Rows.texts(main, R.id.product_grid_view).contains("企业云主机"));
        List<String> grid = Rows.texts(main, R.id.product_grid_view);
        // Row titles come back in view-tree order, so a smaller index means an earlier row.
        assertTrue(grid.indexOf("天翼云盘会员") < grid.indexOf("企业云主机"));
        assertTrue(grid.indexOf("企业云主机") < grid.indexOf("千兆宽带包年"));
        // One stored product's title must be absent, so the list is filtered rather than showing
        // every stored product.
        assertFalse(grid.contains("智能门锁"));

        // the category panel: first level 智能, second level 云服务 (code 03)
        main.findViewById(R.id.frag_tab_arrow_layout).performClick();
        Rows.row(main, "智能").performClick();
        Rows.text(main, "云服务").performClick();
        // The broadband title disappearing marks that the category's list has replaced the full
        // one.
        Waits.until("class products", 10000, () -> !Rows.texts(main, R.id.product_grid_view).contains("千兆宽带包年"));
        assertEquals("云服务", ((TextView) main.findViewById(R.id.tab_text)).getText().toString());
        // Choosing a second-level class also selects its first-level tab, index 2.
        assertEquals(2, classes.getSelectedTabPosition());
        assertTrue(Rows.texts(main, R.id.product_grid_view).contains("企业云主机"));

        Rows.row(main, "企业云主机").performClick();
        // Products open through the web screen, and its URL extra is checked only for containing
        // the product key, not for an exact address.
        Intent product = next(main, WebCompatibilityActivity.class);
        assertTrue(product.getStringExtra("KEY_WEB_URL").contains("p6"));

        // buttons and screens are parallel arrays: the button at index i must launch the screen at
        // index i.
        int[] buttons = {R.id.home_grid_seckill, R.id.home_grid_group_buy, R.id.home_grid_event_invitation,
                R.id.home_grid_award, R.id.home_grid_credit_buy};
        Class<?>[] screens = {SeckillActivity.class, GroupBuyActivity.class, EventInvitationActivity.class,
                AwardActivity.class, CreditBuyActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // The assertion fails only when isCloud is true and i < 4, and a missing extra reads
            // as true here. So the first four screens must carry isCloud false. The fifth, credit
            // buy at i = 4, passes whatever the extra holds.
            assertFalse(next(main, screens[i]).getBooleanExtra("isCloud", true) && i < 4);
        }
    }

    @Test
    public void loadsTheNextPageAfterAFailedOne() {
        signIn();
        // 30 more products of the company: a page of 30 and five more
        JSONObject broadband = (JSONObject) server.collection("products").get(0);
        for (int i = 0; i < 30; i++) {
            JSONObject copy = (JSONObject) broadband.clone();
            copy.put("id", "p1-" + i);
            server.add("products", copy);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((View) Rows.text(main, "商城").getParent().getParent()).performClick();
        TabLayout classes = main.findViewById(R.id.frag_product_tab_layout);
        Waits.until("main classes", 10000, () -> classes.getTabCount() == 3);
        classes.getTabAt(0).select();
        RecyclerView grid = main.findViewById(R.id.product_grid_view);
        SwipeRefreshLayout refresh = main.findViewById(R.id.swipe_container);
        // The check is >= 30 rather than an exact count; the count actually reached is recorded as
        // firstPage.
        Waits.until("the first page", 10000, () -> grid.getAdapter().getItemCount() >= 30);
        int firstPage = grid.getAdapter().getItemCount();

        // The grid and its refresh container are handed over; afterwards exactly five more rows
        // must arrive, so the later page is neither missing nor appended twice.
        scrollPastAFailedPage(grid, refresh);
        Waits.until("the next page in the list", 10000, () -> grid.getAdapter().getItemCount() == firstPage + 5);
    }

    /**
     * Returns the first started intent that targets the given activity class, polling for up to
     * 5000 ms.
     */
    private static Intent next(MainActivity main, Class<?> screen) {
        // A one-element array lets the lambda hand the found intent out, since a lambda can only
        // capture effectively final locals.
        Intent[] found = new Intent[1];
        Waits.until(screen.getSimpleName(), 5000, () -> {
            Intent intent = Waits.nextScreen(main);
            // Intents for other screens are consumed and dropped, so a later call never sees them;
            // on null the poll returns false and tries again.
            while (intent != null && !screen.getName().equals(intent.getComponent().getClassName())) {
                intent = Waits.nextScreen(main);
            }
            return (found[0] = intent) != null;
        });
        return found[0];
    }
}
