/*
 * Reaches my task report through the task centre's second toolbar menu, narrows it first by month
 * and then by batch, and checks the completion rate after each step.
 */
package cn.zj189.cloudsale.module.task.taskdatadetail;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.task.Screens;
import cn.zj189.cloudsale.module.task.TaskActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My task report (from the task centre's data menu): the month and batch filters. */
public class TaskDataDetailActivityTest extends BackendTest {

    /**
     * Collects every NumberPicker under view depth-first, in child order. The test relies on that
     * order: the first wheel found is set to the year 2024 and the second to the month 1.
     */
    private static void wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void myReportCountsTheChosenMonthAndBatch() {
        signIn();
        TaskActivity centre = Screens.start(TaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskActivity.class));
        centre.findViewById(R.id.common_tool_bar_menu2_text).performClick();
        // The report is started with the Intent the centre itself started, so it gets the centre's
        // extras.
        TaskDataDetailActivity screen = Screens.start(TaskDataDetailActivity.class, Waits.nextStarted(centre, 5000));
        // this month: no seed mission was accepted in it
        Screens.waitFor(screen, "完成率：0%");

        screen.findViewById(R.id.ll_filter).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> found = new ArrayList<>();
        wheels(picker.getWindow().getDecorView(), found);
        // The wheels are set directly, and the 確定 button, found by its text, applies the choice.
        // The date label updates at once, the figures only after the reload.
        found.get(0).setValue(2024);
        found.get(1).setValue(1);
        Screens.find(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("2024年1月", ((android.widget.TextView) screen.findViewById(R.id.tv_date)).getText().toString());
        Screens.waitFor(screen, "完成率：33%");

        Screens.find(screen.getWindow().getDecorView(), "批次筛选").performClick();
        Screens.tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_task_type), "宽带提速专项");
        // Narrowing January 2024 further to one batch moves the rate from 33% to 50%.
        Screens.waitFor(screen, "完成率：50%");
    }
}
