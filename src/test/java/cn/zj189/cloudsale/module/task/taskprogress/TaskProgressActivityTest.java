/*
 * Starts the progress screen for mission mm1 under master m2, with status 0 and requireMissions 1,
 * and waits for its progress entry. The test finishes the task through the confirm dialog. It then
 * opens the accurate-detail screen for the same mission and checks that its operation area is
 * hidden.
 */
package cn.zj189.cloudsale.module.task.taskprogress;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.task.Screens;
import cn.zj189.cloudsale.module.task.taskaccuratedetail.TaskAccurateDetailActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A task's progress entries and finishing it. Nothing in the app starts this screen, so it
 * is started directly with the extras it reads.
 */
public class TaskProgressActivityTest extends BackendTest {

    @Test
    public void listsProgressAndFinishesTheTask() {
        signIn();
        TaskProgressActivity screen = Screens.start(TaskProgressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskProgressActivity.class).putExtra("missionId", "mm1")
                        .putExtra("missionMasterId", "m2").putExtra("status", 0).putExtra("requireMissions", 1));
        // The entry text comes from the backend, so seeing it means the list has loaded before
        // finish is pressed.
        Screens.waitFor(screen, "已电话联系，客户有意向");
        screen.findViewById(R.id.btn_finish).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The finish button hides once the task is finished. Polling its visibility waits out the
        // request.
        Waits.until("finished", 10000, () -> screen.findViewById(R.id.btn_finish).getVisibility() == View.GONE);

        // This screen reads m2 under the extra masterId, not missionMasterId as the progress
        // screen does.
        TaskAccurateDetailActivity detail = Screens.start(TaskAccurateDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskAccurateDetailActivity.class)
                        .putExtra("missionId", "mm1").putExtra("masterId", "m2"));
        Screens.waitFor(detail, "已电话联系，客户有意向");
        // A hidden operation area means the detail screen saw the finish made on the progress
        // screen.
        assertEquals(View.GONE, detail.findViewById(R.id.operation_layout).getVisibility());
    }
}
