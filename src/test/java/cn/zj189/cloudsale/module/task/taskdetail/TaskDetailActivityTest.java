/*
 * Opens my task list of batch 101 first, then task m1's detail. The test accepts the task with the
 * right-hand button and checks three results: the detail closes, the toast appears, and my list
 * reloads with the accepted task. Reopening the same task shows the accept button hidden.
 */
package cn.zj189.cloudsale.module.task.taskdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.task.Screens;
import cn.zj189.cloudsale.module.task.taskminedata.TaskMineDataActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A task's detail (fields, related products) and accepting it. */
public class TaskDetailActivityTest extends BackendTest {

    @Test
    public void acceptingAnOpenTaskMakesItMineAndRefreshesMyList() {
        signIn();
        // The list is started before the detail so it is already open when the acceptance sends
        // its refresh broadcast.
        Intent myList = new Intent(RuntimeEnvironment.getApplication(), TaskMineDataActivity.class)
                .putExtra("title", "宽带提速专项").putExtra("batchId", "101");
        TaskMineDataActivity mine = Screens.start(TaskMineDataActivity.class, myList);
        Screens.waitFor(mine, "李女士宽带续约");

        TaskDetailActivity detail = Screens.start(TaskDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("missionId", "m1"));
        Screens.waitFor(detail, "张先生");
        assertTrue(Screens.texts(detail).contains("宽带营销"));
        assertTrue(Screens.texts(detail).contains("千兆宽带包年"));
        detail.findViewById(R.id.btn_right).performClick();
        // Accepting finishes the detail screen. Polling isFinishing waits out the backend call
        // without a fixed delay.
        Waits.until("accepted", 10000, detail::isFinishing);
        assertEquals("请前往我的任务进行查看", Screens.toast());
        // the refresh broadcast reloads my tasks of the batch
        Screens.waitFor(mine, "张先生宽带提速");

        TaskDetailActivity again = Screens.start(TaskDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("missionId", "m1"));
        Screens.waitFor(again, "张先生");
        // The new detail screen loads m1 afresh, so the hidden button reflects the accepted task,
        // not state left in the first screen.
        assertEquals(View.GONE, again.findViewById(R.id.btn_right).getVisibility());
    }
}
