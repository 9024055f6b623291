package cn.zj189.cloudsale.module.task.taskbatchdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.task.Screens;
import cn.zj189.cloudsale.module.task.taskdetail.TaskDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The tasks of one batch (a batch row of the task centre), for the user's company; a tap opens the task's detail. */
public class TaskBatchDataActivityTest extends BackendTest {

    @Test
    public void listsTheBatchsTasksOfTheCompanyAndOpensDetail() {
        signIn();
        TaskBatchDataActivity screen = Screens.start(TaskBatchDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskBatchDataActivity.class).putExtra("batchId", 101));
        Screens.waitFor(screen, "张先生宽带提速");
        assertTrue(Screens.texts(screen).contains("王先生套餐升级"));
        assertTrue(Screens.texts(screen).contains("待领取"));
        // a task of another company in the same batch
        assertFalse(Screens.texts(screen).contains("宁波园区宽带提速"));

        Screens.tapRow(screen, "张先生宽带提速");
        Intent next = Waits.nextStarted(screen, 5000);
        assertEquals(TaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1", next.getStringExtra("missionId"));
    }
}
