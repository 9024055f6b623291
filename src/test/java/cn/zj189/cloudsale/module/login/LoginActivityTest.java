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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** J03: logging in with phone and password. */
public class LoginActivityTest extends BackendTest {

    private LoginActivity loginWith(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Waits.until("login form", 5000, () -> login.findViewById(R.id.et_login_phone) != null);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_ps)).setText(password);
        login.findViewById(R.id.submit).performClick();
        // the user agreement comes first on a new install
        MaterialDialog agreement = (MaterialDialog) ShadowDialog.getLatestDialog();
        agreement.getActionButton(DialogAction.POSITIVE).performClick();
        return login;
    }

    @Test
    public void seedUserLogsInAndReachesMain() {
        LoginActivity login = loginWith(PHONE, PASSWORD);
        Intent next = Waits.nextStarted(login, 10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, SKApplication.getUserModel().getUser().getPhone());
        assertTrue(SKApplication.getToken().length() > 0);
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity login = loginWith(PHONE, "wrong-pass1");
        Waits.until("the server's message", 10000, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).isShowing()
                && "用户名或密码错误".equals(String.valueOf(
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText())));
        assertNull(Waits.nextScreen(login));
        assertNull(SKApplication.getUserModel());
    }
}
