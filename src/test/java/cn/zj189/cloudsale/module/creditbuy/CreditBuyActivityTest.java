/*
 * Signs in, builds the credit-buy activity and lets one second pass, then checks that the window
 * shows the title 信用购 and that the recycler view is visible.
 */
package cn.zj189.cloudsale.module.creditbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The credit-buy screen; its presenter loads nothing, so it stays empty. */
public class CreditBuyActivityTest extends BackendTest {

    @Test
    public void opensWithTitleAndNoProducts() {
        signIn();
        CreditBuyActivity creditBuy = Robolectric.buildActivity(CreditBuyActivity.class).setup().get();
        // The wait condition depends only on elapsed time. It becomes true after one second, well
        // inside the 3000 ms limit, so the activity gets a second to settle before the asserts.
        long end = System.currentTimeMillis() + 1000;
        Waits.until("a second", 3000, () -> System.currentTimeMillis() > end);
        assertTrue(ScreenTexts.of(creditBuy).contains("信用购"));
        assertEquals(View.VISIBLE, creditBuy.findViewById(R.id.creditbuy_recycler_view).getVisibility());
    }
}
