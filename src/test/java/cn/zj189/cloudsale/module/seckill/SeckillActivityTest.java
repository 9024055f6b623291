/*
 * Tests a seckill session's product list. The screen is opened with isCloud set to false, and the
 * test waits for the last product to appear. It then finds each product's row by name and checks
 * its status label and progress text. The status depends on the sale time and on the stock, and a
 * product outside the session gets no row.
 */
package cn.zj189.cloudsale.module.seckill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.mall.Rows;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A seckill session's products with their sale state and progress. */
public class SeckillActivityTest extends BackendTest {

    /**
     * Reads the text of a row's TextView with the given id.
     */
    private static String field(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void sessionProductsShowStatusByTimeAndStock() {
        signIn();
        // The screen reads isCloud from its intent, and this test passes false.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeckillActivity.class).putExtra("isCloud", false);
        SeckillActivity seckill = Robolectric.buildActivity(SeckillActivity.class, intent).setup().get();
        Waits.until("session products", 10000, () -> ScreenTexts.shows(seckill, "企业云主机"));

        View onSale = Rows.row(seckill, "千兆宽带包年");
        assertEquals("抢购中", field(onSale, R.id.tv_sec_kill_status));
        // A product on sale shows its sold share with one decimal, here 30.0%.
        assertEquals("30.0%", field(onSale, R.id.tv_rush_buying_progress));
        assertEquals("未开始", field(Rows.row(seckill, "天翼云盘会员"), R.id.tv_sec_kill_status));
        assertEquals("已结束", field(Rows.row(seckill, "5G畅享套餐129元"), R.id.tv_sec_kill_status));
        View soldOut = Rows.row(seckill, "企业云主机");
        assertEquals("已售罄", field(soldOut, R.id.tv_sec_kill_status));
        // A sold-out product's progress reads "100%", with no decimal, unlike the on-sale row.
        assertEquals("100%", field(soldOut, R.id.tv_rush_buying_progress));
        // Rows.row returns null for a product outside the session.
        assertNull(Rows.row(seckill, "智能门锁"));
    }
}
