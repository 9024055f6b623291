/*
 * Opens cu1's detail and taps its intention row. It checks that the started intent targets the
 * intention list, then builds that screen from the same intent and checks which products it lists.
 */
package cn.zj189.cloudsale.module.customerintention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.customerdetail.CustomerDetailActivity;
import cn.zj189.cloudsale.module.customerdetail.CustomerDetailActivityTest;
import cn.zj189.cloudsale.module.customermanager.Rows;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The customer's intended products, opened from the detail's 意向商品 row. */
public class CustomerIntentionListActivityTest extends BackendTest {

    @Test
    public void listsTheIntendedProducts() {
        signIn();
        CustomerDetailActivity detail = CustomerDetailActivityTest.open("cu1", "2个");
        detail.findViewById(R.id.purpose_layout).performClick();
        // Robolectric does not launch started activities itself. The started intent is captured
        // and then built by hand on the next lines.
        Intent next = Waits.nextStarted(detail, 5000);
        assertEquals(CustomerIntentionListActivity.class.getName(), next.getComponent().getClassName());

        CustomerIntentionListActivity screen = Robolectric.buildActivity(CustomerIntentionListActivity.class, next).setup().get();
        Rows.waitRow(screen, "千兆宽带包年");
        Rows.waitRow(screen, "天翼云盘会员");
        // The 129 plan must not be listed, while both intended products are.
        assertFalse(Rows.texts(screen).contains("5G畅享套餐129元"));
    }
}
