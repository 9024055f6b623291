/*
 * Opens the class product list straight from an Intent that carries a class name and a classId. It
 * runs once for a class with no products and once for a class whose list spans two pages. The
 * paging test adds 30 copies of product p4 before the screen is built. The first load is expected
 * to hold 31 rows, and the next page is requested through scrollPastAFailedPage.
 */
package cn.zj189.cloudsale.module.cloudmalldetail;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A class's cross-company products, page by page; a class without them shows the empty state. */
public class CloudMallDetailActivityTest extends BackendTest {

    @Test
    public void classWithoutProductsShowsEmptyState() {
        signIn();
        // Both extras are set because the screen is built from this Intent alone. k10 is the class
        // expected to show the empty-state text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudMallDetailActivity.class)
                .putExtra("name", "数码家电").putExtra("classId", "k10");
        CloudMallDetailActivity list = Robolectric.buildActivity(CloudMallDetailActivity.class, intent).setup().get();
        Waits.until("empty state", 10000, () -> ScreenTexts.shows(list, "商家暂未上架该类型商品"));
    }

    @Test
    public void loadsTheNextPageAfterAFailedOne() {
        signIn();
        // 31 open products of the class: a page of 30 and one more
        JSONObject lock = (JSONObject) server.collection("products").stream()
                .filter(p -> "p4".equals(((JSONObject) p).getString("id"))).findFirst().get();
        for (int i = 0; i < 30; i++) {
            // Each clone gets a new id so that the server holds it as a separate product.
            JSONObject copy = (JSONObject) lock.clone();
            copy.put("id", "p4-" + i);
            server.add("products", copy);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudMallDetailActivity.class)
                .putExtra("name", "平台精选").putExtra("classId", "k9");
        CloudMallDetailActivity list = Robolectric.buildActivity(CloudMallDetailActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        SwipeRefreshLayout refresh = list.findViewById(R.id.refresh);
        Waits.until("the first page", 10000, () -> rows.getAdapter().getItemCount() == 31);

        scrollPastAFailedPage(rows, refresh);
        // The next page adds a single row, taking the count from 31 to 32.
        Waits.until("the next page in the list", 10000, () -> rows.getAdapter().getItemCount() == 32);
    }
}
