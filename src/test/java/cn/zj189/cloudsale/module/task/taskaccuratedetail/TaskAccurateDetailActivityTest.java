/*
 * Tests my task's detail screen, opened with the extras a row of my tasks passes. open waits for
 * the existing progress entry, which means the detail has loaded. confirm presses the positive
 * button of whatever MaterialDialog is newest, so each call must follow the action that shows that
 * dialog. The first test walks through the contact's two-step SMS and then finishing the task. The
 * second removes the only progress entry, and finishing is then refused.
 */
package cn.zj189.cloudsale.module.task.taskaccuratedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.task.Screens;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My task's detail: customer fields, contacts with SMS, progress entries, remove, finish. */
public class TaskAccurateDetailActivityTest extends BackendTest {

    private TaskAccurateDetailActivity open() {
        signIn();
        // as a row of my tasks opens it
        TaskAccurateDetailActivity screen = Screens.start(TaskAccurateDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskAccurateDetailActivity.class)
                        .putExtra("isDistribute", false).putExtra("missionId", "mm1")
                        .putExtra("masterId", "m2").putExtra("status", 0));
        // The progress entry's text means the detail and its progress list have both loaded.
        Screens.waitFor(screen, "已电话联系，客户有意向");
        return screen;
    }

    /**
     * Returns the dialog it confirmed, so the caller can still read that dialog's title.
     */
    private static MaterialDialog confirm() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void showsCustomerSendsTemplateSmsAndFinishes() {
        TaskAccurateDetailActivity screen = open();
        assertTrue(Screens.texts(screen).contains("李女士"));
        assertTrue(Screens.texts(screen).contains("批次：宽带提速专项"));
        assertTrue(Screens.texts(screen).contains("13822223333"));

        // The phone number's TextView sits inside the contact row, whose message button starts the
        // SMS flow.
        View contact = (View) Screens.find(screen.getWindow().getDecorView(), "13822223333").getParent();
        contact.findViewById(R.id.message).performClick();
        // The first dialog shows the template and is titled "短信模板内容". Confirming it leads to a
        // second question, which is awaited and confirmed too.
        assertEquals("短信模板内容", String.valueOf(confirm().getTitleView().getText()));
        Waits.until("sms question", 5000, () -> ShadowDialog.getLatestDialog().isShowing());
        confirm();
        // The two confirms end in an SMS intent: SENDTO to smsto: plus the contact's number, with
        // the template as sms_body.
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13822223333", sms.getDataString());
        assertEquals("您好，您的宽带可免费提速至千兆，详询本人。", sms.getStringExtra("sms_body"));

        screen.findViewById(R.id.complete).performClick();
        // the reload shows the finished task: no more actions
        Waits.until("finished", 10000, () -> screen.findViewById(R.id.operation_layout).getVisibility() == View.GONE);
    }

    @Test
    public void removedProgressIsGoneAndFinishThenAsksForProgress() {
        TaskAccurateDetailActivity screen = open();
        // Deleting the only progress entry asks for confirmation. The entry's text then leaves the
        // screen.
        Screens.find(screen.getWindow().getDecorView(), "删除").performClick();
        confirm();
        Screens.waitGone(screen.getWindow().getDecorView(), "已电话联系，客户有意向");

        screen.findViewById(R.id.complete).performClick();
        // With no progress left, finishing is refused with a toast, and the action bar stays
        // visible.
        Waits.until("toast", 5000, () -> "至少需要添加1个任务进度！".equals(Screens.toast()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.operation_layout).getVisibility());
    }
}
