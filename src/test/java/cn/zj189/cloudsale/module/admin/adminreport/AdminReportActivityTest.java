/*
 * Opens the company report and waits for the default report and its totals, which arrive as
 * separate answers. It then picks a new range in the toolbar's date dialog and checks the reloaded
 * header, the combined total and a sub-company order count.
 */
package cn.zj189.cloudsale.module.admin.adminreport;

import static org.junit.Assert.assertTrue;

import android.widget.DatePicker;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The company report: sub-companies with their orders and the totals of a picked date range. */
public class AdminReportActivityTest extends BackendTest {

    @Test
    public void reportsThePickedRange() {
        signIn();
        AdminReportActivity screen = Robolectric.buildActivity(AdminReportActivity.class).setup().get();
        Waits.until("today's report", 10000, () -> ScreenTexts.shows(screen, "宁波智家电子有限公司"));
        // the totals come in their own answer, after or before the sub-companies
        Waits.until("today's totals", 10000, () -> ScreenTexts.shows(screen, "成交额"));

        screen.findViewById(R.id.common_tool_bar_menu_text).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.getCustomView().findViewById(R.id.start_date)).updateDate(2025, 3, 1);
        ((DatePicker) dialog.getCustomView().findViewById(R.id.end_date)).updateDate(2025, 3, 30);
        // Only the positive button applies the range and starts the reload.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        Waits.until("April's report", 10000, () -> ScreenTexts.shows(screen, "统计时间：2025-04-01至2025-04-30"));
        // c100 with its sub-company c200: 1655 + 120 + 80 + 1999
        Waits.until("April's totals", 10000, () -> ScreenTexts.shows(screen, "3854.0"));
        assertTrue("the sub-company's two orders", ScreenTexts.shows(screen, "2"));
    }
}
