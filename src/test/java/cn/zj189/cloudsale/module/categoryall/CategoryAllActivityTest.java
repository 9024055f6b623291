/*
 * Walks from the cloud mall's class strip to the full class list, and then to one class's product
 * list. Each screen is built from the Intent that the screen before it started. The strip's cell
 * at position 8 opens the complete list. Tapping a class row there opens that class's products,
 * which are checked by a known product title and by the class name among the screen's texts.
 */
package cn.zj189.cloudsale.module.categoryall;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.cloudmall.CloudMallActivity;
import cn.zj189.cloudsale.module.cloudmalldetail.CloudMallDetailActivity;
import cn.zj189.cloudsale.module.mall.Rows;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The cloud mall's "all" cell lists every class; a class lists its products. */
public class CategoryAllActivityTest extends BackendTest {

    @Test
    public void allCellListsClassesAndAClassItsProducts() {
        signIn();
        CloudMallActivity mall = Robolectric.buildActivity(CloudMallActivity.class).setup().get();
        Waits.until("classes", 10000, () -> ScreenTexts.shows(mall, "平台精选"));
        // The strip is the RecyclerView that holds the row showing this class title. Position 8 is
        // its ninth cell, the one after the eight class cells.
        RecyclerView strip = (RecyclerView) Rows.row(mall, "平台精选").getParent();
        strip.findViewHolderForAdapterPosition(8).itemView.performClick();

        CategoryAllActivity all = Robolectric.buildActivity(CategoryAllActivity.class,
                Waits.nextStarted(mall, 5000)).setup().get();
        Waits.until("all classes", 5000, () -> ScreenTexts.shows(all, "美食餐饮"));
        Rows.row(all, "平台精选").performClick();

        CloudMallDetailActivity list = Robolectric.buildActivity(CloudMallDetailActivity.class,
                Waits.nextStarted(all, 5000)).setup().get();
        Waits.until("class products", 10000, () -> ScreenTexts.shows(list, "智能门锁"));
        assertTrue(ScreenTexts.of(list).contains("平台精选"));
    }
}
