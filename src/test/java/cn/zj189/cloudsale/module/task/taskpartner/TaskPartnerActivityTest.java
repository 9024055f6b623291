/*
 * Starts the partner screen the two ways it is reached: with a batchId and a list of mission ids,
 * or with a single missionId. The first test picks 陈晨, confirms, and checks the toast and
 * RESULT_OK. It then checks that my task list no longer shows the task and that the task centre's
 * join tab lists it under that partner. The second test confirms with no partner picked and
 * expects a prompt, with the screen left open.
 */
package cn.zj189.cloudsale.module.task.taskpartner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.task.Screens;
import cn.zj189.cloudsale.module.task.TaskActivity;
import cn.zj189.cloudsale.module.task.taskminedata.TaskMineDataActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Dispatching my tasks to a partner (from my tasks' picks or my task detail's dispatch button). */
public class TaskPartnerActivityTest extends BackendTest {

    @Test
    public void dispatchedTaskLeavesMyListAndShowsAsThePartnersJoinedTask() {
        signIn();
        TaskPartnerActivity screen = Screens.start(TaskPartnerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskPartnerActivity.class).putExtra("batchId", "101")
                        .putStringArrayListExtra("missionIds", new ArrayList<>(Collections.singletonList("mm1"))));
        // 赵敏 appearing means the partner list has loaded. 陈晨 is a different row, so the tap picks
        // one specific partner.
        Screens.waitFor(screen, "赵敏");
        Screens.tapRow(screen, "陈晨");
        screen.findViewById(R.id.task_partner_confirm_btn).performClick();
        Waits.until("dispatched", 10000, screen::isFinishing);
        assertEquals("派发成功", Screens.toast());
        // The result code set before finishing is what a caller that started this screen for a
        // result gets back.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // A fresh list of batch 101 is loaded from the backend, so the dispatch is checked at its
        // source rather than in a screen that was already open.
        TaskMineDataActivity mine = Screens.start(TaskMineDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskMineDataActivity.class).putExtra("batchId", "101"));
        Screens.waitFor(mine, "王先生套餐升级");
        assertFalse(Screens.texts(mine).contains("李女士宽带续约"));
        TaskActivity centre = Screens.start(TaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskActivity.class));
        centre.findViewById(R.id.joinTab).performClick();
        // The join tab names the partner as 兼职销售员：陈晨, and the dispatched task shows under it.
        Screens.waitFor(centre, "兼职销售员：陈晨");
        assertTrue(Screens.texts(centre).contains("李女士宽带续约"));
    }

    @Test
    public void confirmWithoutAPartnerAsksForOne() {
        signIn();
        // as my task detail's dispatch button starts it, for one task
        TaskPartnerActivity screen = Screens.start(TaskPartnerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskPartnerActivity.class).putExtra("missionId", "mm1"));
        Screens.waitFor(screen, "陈晨");
        screen.findViewById(R.id.task_partner_confirm_btn).performClick();
        Waits.until("toast", 5000, () -> "请选择一个兼职人员进行派发".equals(Screens.toast()));
        // Without a pick the screen stays open, so a partner can still be chosen.
        assertFalse(screen.isFinishing());
    }
}
