/*
 * Steps through the commission record screen. It checks the newest month's header, monthly sum and
 * records under the starting tab. It then switches tab groups to reach other records, and picks an
 * older month from the year-month picker. Each tab click is followed by a wait on a record's order
 * number, because the rows load after the click.
 */
package cn.zj189.cloudsale.module.commissionrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Commission records of the newest month, by group and sub tab, then an older month. */
public class CommissionRecordActivityTest extends BackendTest {

    @Test
    public void showsEachMonthsRecordsByTab() {
        signIn();
        CommissionRecordActivity screen = Robolectric.buildActivity(CommissionRecordActivity.class).setup().get();
        Waits.until("April's delivered records", 10000, () -> ScreenTexts.shows(screen, "关联订单号：202504080001"));
        assertTrue(ScreenTexts.shows(screen, "2025年"));
        assertTrue(ScreenTexts.shows(screen, "04月"));
        assertEquals("the month's commission (45.7 + 12.1), to the cent", "57.8",
                ((TextView) screen.findViewById(R.id.tv_sum_commision)).getText().toString());
        // A record that belongs under another tab must not appear under the starting tab.
        assertFalse(ScreenTexts.shows(screen, "202504200002"));

        screen.findViewById(R.id.tvMySubCommission).performClick();
        Waits.until("the undelivered record", 5000, () -> ScreenTexts.shows(screen, "关联订单号：202504200002"));
        screen.findViewById(R.id.tvChannelUnfinish).performClick();
        // The channel-unfinished tab lists an unsettled lead commission, whose amount is checked
        // next.
        Waits.until("the unsettled lead commission", 5000, () -> ScreenTexts.shows(screen, "关联订单号：202504120002"));
        assertTrue(ScreenTexts.shows(screen, "35.0"));

        screen.findViewById(R.id.ll_year_month_pick).performClick();
        // Picks the picker's first option, which the next wait expects to be the older month.
        ScreenTexts.pickOption(0);
        Waits.until("March", 10000, () -> ScreenTexts.shows(screen, "03月"));
        // Both tabs are clicked back, because the earlier clicks left other tabs selected.
        screen.findViewById(R.id.tvDeliverd).performClick();
        screen.findViewById(R.id.tvMyCommission).performClick();
        Waits.until("March's record", 5000, () -> ScreenTexts.shows(screen, "关联订单号：202503180001"));
    }
}
