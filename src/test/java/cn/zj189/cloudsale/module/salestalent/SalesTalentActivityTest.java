package cn.zj189.cloudsale.module.salestalent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The sales ranking of the user's company: yesterday's podium and list, then this week's. */
public class SalesTalentActivityTest extends BackendTest {

    @Test
    public void ranksByPeriodWithoutStalePlaces() {
        signIn();
        SalesTalentActivity screen = Robolectric.buildActivity(SalesTalentActivity.class).setup().get();
        Waits.until("yesterday's ranking", 10000, () -> ScreenTexts.shows(screen, "李丽"));
        assertTrue(ScreenTexts.shows(screen, "业绩：￥5,200.00"));
        assertTrue(ScreenTexts.shows(screen, "赵敏"));
        assertTrue("fourth place in the list", ScreenTexts.shows(screen, "陈晨"));

        ((TabLayout) screen.findViewById(R.id.sales_talent_tabs)).getTabAt(1).select();
        Waits.until("this week's ranking", 10000, () -> !ScreenTexts.shows(screen, "李丽"));
        assertTrue(ScreenTexts.shows(screen, "业绩：￥12,800.00"));
        assertTrue(ScreenTexts.shows(screen, "陈晨"));
        // only two sold this week: no third place or list left over from yesterday
        assertFalse(ScreenTexts.shows(screen, "赵敏"));
    }
}
