/*
 * Drives the cloud mall screen against the test backend. One test reads the class strip and the
 * product list, then follows the group-buy entry. The other checks paging past a failed page, and
 * a refresh after a company's products are removed. Products and classes come back separately, so
 * each is waited for by its own text before any assertion. The paging test first grows the
 * server's product collection so that the product list needs more than one page.
 */
package cn.zj189.cloudsale.module.cloudmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.groupbuy.GroupBuyActivity;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The cloud mall (toolbox 云品城): platform classes, other companies' products, cloud promotions. */
public class CloudMallActivityTest extends BackendTest {

    @Test
    public void showsPlatformClassesAndCrossCompanyProducts() {
        signIn();
        CloudMallActivity mall = Robolectric.buildActivity(CloudMallActivity.class).setup().get();
        Waits.until("products", 10000, () -> ScreenTexts.shows(mall, "智能门锁"));
        // the classes come in their own answer
        Waits.until("classes", 10000, () -> ScreenTexts.shows(mall, "平台精选"));
        List<String> texts = ScreenTexts.of(mall);
        // eight of the nine platform classes, the ninth behind the "all" cell
        assertTrue(texts.contains("平台精选"));
        assertTrue(texts.contains("出行旅游"));
        // The ninth class and this product must both be absent from the screen's texts.
        assertFalse(texts.contains("美食餐饮"));
        assertFalse(texts.contains("千兆宽带包年"));

        mall.findViewById(R.id.int_group_buy).performClick();
        Intent groupBuy = Waits.nextStarted(mall, 5000);
        assertEquals(GroupBuyActivity.class.getName(), groupBuy.getComponent().getClassName());
        // The group-buy screen must be opened in cloud mode, flagged by the isCloud extra, which
        // reads false when it is absent.
        assertTrue(groupBuy.getBooleanExtra("isCloud", false));
    }

    @Test
    public void pagesAfterAFailedPageAndEmptiesOnRefresh() {
        signIn();
        // 31 open products: a page of 30 and one more
        JSONObject lock = (JSONObject) server.collection("products").stream()
                .filter(p -> "p4".equals(((JSONObject) p).getString("id"))).findFirst().get();
        for (int i = 0; i < 30; i++) {
            // Each copy clones product p4 and takes a fresh id, so 30 copies plus the original
            // give 31 products.
            JSONObject copy = (JSONObject) lock.clone();
            copy.put("id", "p4-" + i);
            server.add("products", copy);
        }
        CloudMallActivity mall = Robolectric.buildActivity(CloudMallActivity.class).setup().get();
        RecyclerView list = mall.findViewById(R.id.recycler_product);
        SwipeRefreshLayout refresh = mall.findViewById(R.id.swipe_refresh);
        Waits.until("the first page", 10000, () -> ScreenTexts.shows(mall, "智能门锁"));
        // Holds the item count after the first page, the base that the later waits measure
        // against.
        int firstPage = list.getAdapter().getItemCount();

        scrollPastAFailedPage(list, refresh);
        // The next page must add exactly one row, for the 31st product.
        Waits.until("the next page in the list", 10000, () -> list.getAdapter().getItemCount() == firstPage + 1);

        // The expected count after refresh, firstPage - 30, is the firstPage + 1 rows shown less
        // 31. The refresh must therefore drop rows instead of adding to them.
        server.remove("products", "companyId", "c200");
        CloudMallFragment fragment = mall.findFragment(R.id.content);
        // onRefresh is called straight on the fragment rather than through a swipe on the refresh
        // layout.
        fragment.onRefresh();
        Waits.until("no products left", 10000, () -> list.getAdapter().getItemCount() == firstPage - 30);
    }
}
