/*
 * Covers the login screen. Phone and password login goes through the agreement dialog to the main
 * screen, while a wrong password leaves the user logged out. Further tests cover the failing
 * carrier one-click login, declining the agreement, and the long-press runtime switch to another
 * API domain. loginWith fills the form, submits and accepts the agreement, so its callers only
 * wait for the outcome. The decline test repeats those first steps by hand because it answers the
 * dialog the other way.
 */
package cn.zj189.cloudsale.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.main.MainActivity;
import cn.zj189.cloudsale.network.ServerRequest;
import cn.zj189.cloudsale.util.SPUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Logging in with phone and password, or the carrier's one-click login, after the user agreement. */
public class LoginActivityTest extends BackendTest {

    private LoginActivity loginWith(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The phone field is awaited before it is filled, giving the layout up to 5 s.
        Waits.until("login form", 5000, () -> login.findViewById(R.id.et_login_phone) != null);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_ps)).setText(password);
        login.findViewById(R.id.submit).performClick();
        // the user agreement comes first on a new install
        MaterialDialog agreement = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The login goes ahead only after acceptance, as the decline test shows from the other
        // side.
        agreement.getActionButton(DialogAction.POSITIVE).performClick();
        return login;
    }

    @Test
    public void seedUserLogsInAndReachesMain() {
        LoginActivity login = loginWith(PHONE, PASSWORD);
        // Allows up to 10 s for the login answer and the start of the main screen.
        Intent next = Waits.nextStarted(login, 10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A successful login leaves the user model and a non-empty token in the application.
        assertEquals(PHONE, SKApplication.getUserModel().getUser().getPhone());
        assertTrue(SKApplication.getToken().length() > 0);
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity login = loginWith(PHONE, "wrong-pass1");
        // The backend's error text must appear in a showing MaterialDialog. The instanceof check
        // guards the cast, and isShowing rules out the agreement dialog that was already answered.
        Waits.until("the server's message", 10000, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).isShowing()
                && "用户名或密码错误".equals(String.valueOf(
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText())));
        // No next screen was started and no user was stored.
        assertNull(Waits.nextScreen(login));
        assertNull(SKApplication.getUserModel());
    }

    @Test
    public void tianyiOneClickLoginReportsTheCarriersFailure() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The one-click login also goes through the agreement dialog first.
        login.findViewById(R.id.login_agree_biz).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The carrier login fails, so the screen must show the failure toast and stay put.
        Waits.until("the failure toast", 5000, () -> "授权登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Waits.nextScreen(login));
    }

    @Test
    public void decliningTheAgreementSendsNoRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_login_ps)).setText(PASSWORD);
        login.findViewById(R.id.submit).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals("请先阅读并同意《云销用户协议》", ShadowToast.getTextOfLatestToast());
        // Declining stores false under had_agree_user_agreement. The default true passed to get
        // makes a missing key fail this check.
        assertEquals(false, SPUtils.get("had_agree_user_agreement", true));
        assertNull(SKApplication.getUserModel());
    }

    /** The hidden runtime switch points the app at another API domain. */
    @Test
    public void longPressOnTheBackgroundSwitchesTheApiDomain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A long press on the background opens the runtime chooser.
        login.findViewById(R.id.login_bg).performLongClick();
        MaterialDialog runtimes = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The choices are filled after the dialog shows, so the wait is for the first view holder.
        Waits.until("the choices", 5000, () -> runtimes.getRecyclerView().findViewHolderForAdapterPosition(0) != null);
        runtimes.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The typed value is what getDomain must return afterwards.
        input.getInputEditText().setText("http://127.0.0.1:1");
        input.getActionButton(DialogAction.POSITIVE).performClick();
        // Switching the domain starts the login screen again.
        assertEquals(LoginActivity.class.getName(), Waits.nextStarted(login, 5000).getComponent().getClassName());
        assertEquals("http://127.0.0.1:1", ServerRequest.getDomain());
        // The RUNTIME_TEST flag must be stored as true; its default of false makes a missing key
        // fail.
        assertEquals(true, SPUtils.get("RUNTIME_TEST", false));
    }
}
