/*
 * Drives the task report list and one batch's report against the backend after signing in. The
 * first test taps a batch row on the list and takes the Intent the list started. It hands that
 * Intent to Screens.start, so the report reads the same extras the list put in. It then checks the
 * figures, the pie chart data and the company filter dialog. The second test works the toolbar
 * menu's popup: a sort by completion rate, then a search by batch name.
 */
package cn.zj189.cloudsale.module.task.taskdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.task.Screens;
import cn.zj189.cloudsale.module.task.taskdatadetail.TaskDataDetailActivity;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The task report list (partner report) and a batch's report with pie chart and company filter. */
public class TaskDataActivityTest extends BackendTest {

    @Test
    public void batchReportShowsFiguresAndFiltersByCompany() {
        signIn();
        TaskDataActivity list = Screens.start(TaskDataActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskDataActivity.class));
        Screens.waitFor(list, "宽带提速专项");
        assertTrue(Screens.texts(list).contains("33%"));
        assertTrue(Screens.texts(list).contains("老客户满意度回访"));
        Screens.tapRow(list, "宽带提速专项");
        Intent next = Waits.nextStarted(list, 5000);
        // The batchId arrives as a String extra, and the report below is started with this very
        // Intent.
        assertEquals("101", next.getStringExtra("batchId"));

        TaskDataDetailActivity detail = Screens.start(TaskDataDetailActivity.class, next);
        Screens.waitFor(detail, "完成率：33%");
        assertTrue(Screens.texts(detail).contains("已接单：2"));
        assertTrue(Screens.texts(detail).contains("李女士宽带续约"));
        // Both pie entries are compared exactly, with a delta of 0f, so any change in the seed's
        // counts fails here.
        PieDataSet pie = ((PieChart) detail.findViewById(R.id.pie)).getData().getDataSet();
        assertEquals(1f, pie.getValues().get(0).getValue(), 0f);
        assertEquals(2f, pie.getValues().get(1).getValue(), 0f);

        // The filter is the latest shown dialog, and its company rows live in its
        // R.id.rv_task_type list.
        detail.findViewById(R.id.tv_filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        Screens.tapRow(filter.findViewById(R.id.rv_task_type), "宁波智家电子有限公司");
        // The test waits for a task of the chosen company before reading the figures, so it reads
        // them only after the report has reloaded.
        Screens.waitFor(detail, "宁波园区宽带提速");
        assertTrue(Screens.texts(detail).contains("完成率：0%"));
        assertTrue(Screens.texts(detail).contains("未接单：1"));
    }

    @Test
    public void menuSortsByCompletionAndSearchesByName() {
        signIn();
        TaskDataActivity list = Screens.start(TaskDataActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskDataActivity.class));
        // The 100% text appears only once the list has loaded, so the menu is not opened on an
        // empty list.
        Screens.waitFor(list, "100%");
        list.findViewById(R.id.common_tool_bar_menu_text).performClick();
        // popup is a field read straight from the activity, and its content view holds the menu
        // rows.
        Screens.tapRow(list.popup.getContentView(), "按完成率从高到低排序");
        // Sorting is checked by position, not by value: Screens.texts follows view order, so a
        // lower index means nearer the top.
        Waits.until("sorted", 10000, () -> {
            List<String> texts = Screens.texts(list);
            return texts.indexOf("老客户满意度回访") < texts.indexOf("宽带提速专项");
        });

        list.findViewById(R.id.common_tool_bar_menu_text).performClick();
        Screens.tapRow(list.popup.getContentView(), "任务批次");
        MaterialDialog search = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The search dialog takes the batch name fragment in its input field. The positive button
        // applies it.
        search.getInputEditText().setText("上云");
        search.getActionButton(DialogAction.POSITIVE).performClick();
        // waitGone watches the whole window until the batch that does not match has left the
        // screen.
        Screens.waitGone(list.getWindow().getDecorView(), "宽带提速专项");
        assertTrue(Screens.texts(list).contains("园区企业上云"));
    }
}
