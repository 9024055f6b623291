/*
 * Starts the mission detail screen directly with a mission id and a user id, waiting for its title
 * before each test. A comment typed and sent with the Enter key must appear in the list, and the
 * action button's confirm dialog must lead to a 进行中 status. An empty comment must bring up a
 * toast. Another user's comment must show its delete control as invisible. Every test goes through
 * open, which also signs in.
 */
package cn.zj189.cloudsale.module.missiondetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.task.Screens;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hhh.cloudtask.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older mission (schedule) detail with comments. Nothing in the app starts it, so it is
 * started directly with the extras it reads.
 */
public class MissionDetailActivityTest extends BackendTest {

    private MissionDetailActivity open() {
        signIn();
        // The activity is built from this intent, so the two extras are exactly what the screen
        // receives.
        MissionDetailActivity screen = Screens.start(MissionDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MissionDetailActivity.class)
                        .putExtra("mission_detail_id", "s1").putExtra("user_id", "u1001"));
        // Waiting for the title text means the detail and its comments have loaded before a test
        // touches them.
        Screens.waitFor(screen, "四月社区宽带推广");
        return screen;
    }

    private static void comment(MissionDetailActivity screen, String text) {
        EditText input = screen.findViewById(R.id.input_comment);
        input.setText(text);
        // The comment is sent by dispatching an Enter key-up to the input, the way a keyboard's
        // Enter would.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void creatorCommentsAndPublishes() {
        MissionDetailActivity screen = open();
        assertTrue(Screens.texts(screen).contains("宣传单我来准备"));
        comment(screen, "周六上午九点集合");
        Screens.waitFor(screen, "周六上午九点集合");

        screen.findViewById(R.id.btn_action).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // anyMatch with contains lets the status appear inside a longer text line.
        Waits.until("published", 10000, () -> Screens.texts(screen).stream().anyMatch(t -> t.contains("进行中")));
    }

    @Test
    public void emptyCommentIsRefusedAndOthersCommentsCannotBeDeleted() {
        MissionDetailActivity screen = open();
        comment(screen, "");
        Waits.until("toast", 5000, () -> "评论不能为空".equals(Screens.toast()));
        // The comment text's parent view is taken as the row that holds its delete control.
        View row = (View) Screens.find(screen.getWindow().getDecorView(), "宣传单我来准备").getParent();
        // INVISIBLE rather than GONE: the control keeps its space but cannot be seen or used.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.text_delete).getVisibility());
    }
}
