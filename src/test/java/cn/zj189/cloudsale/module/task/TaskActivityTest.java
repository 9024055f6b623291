/*
 * Tests the task centre's three tabs. page reads each tab's fragment view from screen.mFragments:
 * 0 holds batches, 1 holds my batches and 2 holds joined tasks. Screens waits on texts inside one
 * page, so a tab's content is checked only after its tab is clicked. Tapping one of my batches
 * starts its data screen with the batch id, and the filter dialog narrows the batch list to one
 * catalog.
 */
package cn.zj189.cloudsale.module.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.task.taskminedata.TaskMineDataActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The task centre (toolbox 任务管理) with its batch, mine and joined tabs. */
public class TaskActivityTest extends BackendTest {

    private TaskActivity open() {
        signIn();
        return Screens.start(TaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskActivity.class));
    }

    /**
     * Index 0 is batches, 1 is mine and 2 is joined, matching the tab clicks below.
     */
    private View page(TaskActivity screen, int index) {
        return screen.mFragments.get(index).getView();
    }

    @Test
    public void tabsListBatchesMyBatchesAndJoinedTasks() {
        TaskActivity screen = open();
        Screens.waitFor(page(screen, 0), "园区企业上云");
        assertTrue(Screens.texts(page(screen, 0)).contains("宽带提速专项"));

        screen.findViewById(R.id.joinTab).performClick();
        // The joined tab lists tasks with the salesperson who took them part-time.
        Screens.waitFor(page(screen, 2), "兼职销售员：赵敏");
        assertTrue(Screens.texts(page(screen, 2)).contains("赵先生满意度回访"));

        screen.findViewById(R.id.mineTab).performClick();
        Screens.waitFor(page(screen, 1), "老客户满意度回访");
        // My batches must not include a batch from the first tab that is not mine.
        assertFalse(Screens.texts(page(screen, 1)).contains("园区企业上云"));
        Screens.tapRow(page(screen, 1), "宽带提速专项");
        Intent next = Waits.nextStarted(screen, 5000);
        assertEquals(TaskMineDataActivity.class.getName(), next.getComponent().getClassName());
        // The tapped batch starts TaskMineDataActivity with batchId "101".
        assertEquals("101", next.getStringExtra("batchId"));
    }

    @Test
    public void catalogFilterKeepsOnlyThatCatalogsBatches() {
        TaskActivity screen = open();
        Screens.waitFor(page(screen, 0), "园区企业上云");
        // the catalogs come with the batches in one load, which ends the spinner when both are in
        SwipeRefreshLayout spinner = page(screen, 0).findViewById(R.id.refreshLayout);
        Waits.until("the catalogs", 10000, () -> !spinner.isRefreshing());
        // The toolbar menu opens the catalog filter dialog. Its list is searched by row text.
        screen.findViewById(R.id.common_tool_bar_menu_text).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        Screens.tapRow(filter.findViewById(R.id.rvFilter), "客户回访");
        Screens.waitGone(page(screen, 0), "园区企业上云");
        // After the filter, only the "客户回访" catalog's batch remains.
        assertTrue(Screens.texts(page(screen, 0)).contains("老客户满意度回访"));
        assertFalse(Screens.texts(page(screen, 0)).contains("宽带提速专项"));
    }
}
