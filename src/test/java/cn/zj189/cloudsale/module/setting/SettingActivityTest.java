/*
 * Tests the settings screen. open signs in and waits for the feedback row. feedback types text
 * into the dialog's input and presses its positive button, then returns the dialog so the test can
 * check whether it closed. The feedbacks collection shows whether anything was sent. The last test
 * checks the password row and logout, each by the intent it starts.
 */
package cn.zj189.cloudsale.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.login.LoginActivity;
import cn.zj189.cloudsale.module.passwordmodify.LoginPasswordModifyActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings: feedback, change-password entry, logout. */
public class SettingActivityTest extends BackendTest {

    /**
     * Waits for the feedback row so later clicks find their views.
     */
    private SettingActivity open() {
        signIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Waits.until("settings", 5000, () -> settings.findViewById(R.id.setting_feedback) != null);
        return settings;
    }

    /**
     * The dialog's custom view is the text input itself. It is filled before the positive button
     * is pressed, because that press is what sends the text.
     */
    private MaterialDialog feedback(SettingActivity settings, String text) {
        settings.findViewById(R.id.setting_feedback).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getCustomView()).setText(text);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void feedbackIsSentAndTheDialogCloses() {
        // Text of ten or more characters is sent: a thanks toast appears, the dialog closes and
        // one feedback is stored.
        MaterialDialog dialog = feedback(open(), "订单列表希望能按客户姓名搜索");
        Waits.until("the thanks", 10000, () -> "意见反馈发送成功，谢谢您的建议".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, dialog.isShowing());
        assertEquals(1, server.collection("feedbacks").size());
    }

    @Test
    public void feedbackShorterThanTenCharactersIsNotSent() {
        // "太短了" is three characters, under the ten-character minimum.
        MaterialDialog dialog = feedback(open(), "太短了");
        // The condition holds at once: the dialog stays open after the positive press.
        Waits.until("the dialog to stay", 1000, dialog::isShowing);
        assertEquals(0, server.collection("feedbacks").size());
    }

    @Test
    public void passwordRowOpensChangeAndLogoutOpensLogin() {
        SettingActivity settings = open();
        settings.findViewById(R.id.setting_jiao_yi_mi_ma_modify).performClick();
        // The password row starts the change-password screen.
        assertEquals(LoginPasswordModifyActivity.class.getName(), Waits.nextStarted(settings, 5000).getComponent().getClassName());
        settings.findViewById(R.id.btn_logout).performClick();
        // Logout starts the login screen. No further screen is started, and settings finishes.
        assertEquals(LoginActivity.class.getName(), Waits.nextStarted(settings, 5000).getComponent().getClassName());
        assertNull(Waits.nextScreen(settings));
        assertTrue(settings.isFinishing());
    }
}
