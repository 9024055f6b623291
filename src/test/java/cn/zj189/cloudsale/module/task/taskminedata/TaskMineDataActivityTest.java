/*
 * Each test opens my tasks of batch 101 through open(). One test ticks a row's select icon and
 * presses dispatch, then checks the Intent sent to the partner screen. The other presses dispatch
 * with nothing picked, then filters by status once the statuses have loaded.
 */
package cn.zj189.cloudsale.module.task.taskminedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.task.Screens;
import cn.zj189.cloudsale.module.task.taskpartner.TaskPartnerActivity;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My tasks of a batch (from the task centre's mine tab): status filter, pick and dispatch to a partner. */
public class TaskMineDataActivityTest extends BackendTest {

    /**
     * Shared setup: it signs in and starts the list with its title and batchId extras. It then
     * waits for a known row, so no test touches rows before the list has loaded.
     */
    private TaskMineDataActivity open() {
        signIn();
        TaskMineDataActivity screen = Screens.start(TaskMineDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskMineDataActivity.class)
                        .putExtra("title", "宽带提速专项").putExtra("batchId", "101"));
        Screens.waitFor(screen, "李女士宽带续约");
        return screen;
    }

    @Test
    public void pickedTaskGoesToThePartnerScreen() {
        TaskMineDataActivity screen = open();
        assertTrue(Screens.texts(screen).contains("王先生套餐升级"));
        // The row is the text's parent view, so this row's own select icon is clicked, not the
        // first one on screen.
        View row = (View) Screens.find(screen.getWindow().getDecorView(), "李女士宽带续约").getParent();
        row.findViewById(R.id.iv_select).performClick();
        screen.findViewById(R.id.tv_task).performClick();
        Intent next = Waits.nextStarted(screen, 5000);
        assertEquals(TaskPartnerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("batchId"));
        // Only the ticked mission's id, mm1, is passed, as a one-element list beside the batchId.
        assertEquals(Collections.singletonList("mm1"), next.getStringArrayListExtra("missionIds"));
    }

    @Test
    public void statusFilterShowsOnlyThatStatusAndDispatchNeedsAPick() {
        TaskMineDataActivity screen = open();
        // Dispatch with no task picked only shows a toast and starts nothing.
        screen.findViewById(R.id.tv_task).performClick();
        Waits.until("toast", 5000, () -> "请先选择需要派发的任务".equals(Screens.toast()));

        // the filter opens only once the statuses (an answer of their own) have arrived
        Waits.until("the statuses", 10000, () -> screen.fragment.statuses != null);
        screen.findViewById(R.id.common_tool_bar_menu_text).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // The filter's second list, R.id.rv2, does not offer 已派发 among its statuses.
        assertFalse(Screens.texts(filter.findViewById(R.id.rv2)).contains("已派发"));
        Screens.tapRow(filter.findViewById(R.id.rv2), "已完成");
        // Choosing 已完成 removes 李女士宽带续约 from the screen while 王先生套餐升级 stays.
        Screens.waitGone(screen.getWindow().getDecorView(), "李女士宽带续约");
        assertTrue(Screens.texts(screen).contains("王先生套餐升级"));
    }
}
