/*
 * Tests the statistics screen. Today's figures load first, without the shared products. Picking
 * the fifth entry of the toolbar's date menu reloads everything for the whole period. The period's
 * products arrive in a separate answer, so they are waited for on their own.
 */
package cn.zj189.cloudsale.module.statistics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** My statistics: today's figures, then the whole period picked from the date menu. */
public class StatisticsActivityTest extends BackendTest {

    @Test
    public void sumsThePickedPeriod() {
        signIn();
        StatisticsActivity screen = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        Waits.until("today's figures", 10000, () -> ScreenTexts.shows(screen, "成交额"));
        assertTrue(ScreenTexts.shows(screen, "今日统计"));
        // Today's figures have no shared products.
        assertFalse(ScreenTexts.shows(screen, "千兆宽带包年"));

        screen.findViewById(R.id.common_tool_bar_menu_text).performClick();
        // The date menu opens as a popup whose content is a RecyclerView.
        RecyclerView menu = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup is measured and laid out by hand, within 600 by 1200 at most, so its rows get
        // view holders that can be clicked.
        menu.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, menu.getMeasuredWidth(), menu.getMeasuredHeight());
        // Position 4, the fifth entry, is the whole period, which titles the screen "总计统计".
        menu.findViewHolderForAdapterPosition(4).itemView.performClick();

        // The period's deal total is 1775.0 and its commissions are 177.5.
        Waits.until("the whole period", 10000, () -> ScreenTexts.shows(screen, "1775.0"));
        assertTrue(ScreenTexts.shows(screen, "总计统计"));
        assertTrue("the commissions", ScreenTexts.shows(screen, "177.5"));
        // the shared products come in their own answer
        Waits.until("the period's products", 10000, () -> ScreenTexts.shows(screen, "千兆宽带包年"));
        assertTrue("its two days summed", ScreenTexts.shows(screen, "访客量(UV):36"));
    }
}
