/*
 * Tests sign-up from the login screen's register link against the test backend. Each test starts
 * with fill, which opens the register screen and types a phone and password. The code request goes
 * out before the password is typed. The backend's stored SMS code is what the tests wait on, and
 * they type it back into the form. Asserts then check a later sign-in, an unchanged users
 * collection, a toast, a field error or a refusal dialog, depending on which rule of the form is
 * broken.
 */
package cn.zj189.cloudsale.module.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.widget.EditText;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.login.LoginActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Signing up with an SMS code, from the login screen's 注册. */
public class RegisterActivityTest extends BackendTest {

    /**
     * A phone the tests treat as unregistered: its code is expected to appear after the request,
     * unlike PHONE, which gets a refusal.
     */
    private static final String NEW_PHONE = "13600005555";

    /**
     * Opens the register screen the way a user reaches it: the login screen's register click
     * starts an intent, and that same intent builds RegisterActivity. Typing the phone before the
     * code button is clicked means the request carries this number. Callers then wait for the
     * code, since the request answers later.
     */
    private RegisterActivity fill(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_register).performClick();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, Waits.nextStarted(login, 5000)).setup().get();
        ((EditText) register.findViewById(R.id.et_phone)).setText(phone);
        register.findViewById(R.id.btn_verify_code).performClick();
        ((EditText) register.findViewById(R.id.et_password)).setText("signup123");
        return register;
    }

    @Test
    public void codeFromSmsCreatesAnAccountThatCanLogIn() {
        RegisterActivity register = fill(NEW_PHONE);
        // The backend records the code it sent for this phone, so the test can read it instead of
        // receiving an SMS.
        Waits.until("the SMS code", 10000, () -> server.smsCode(NEW_PHONE) != null);
        // Getting the code alone must not move the app on to another screen.
        assertNull(Waits.nextScreen(register));
        ((EditText) register.findViewById(R.id.et_code)).setText(server.smsCode(NEW_PHONE));
        ((AppCompatCheckBox) register.findViewById(R.id.cb_agreement)).setChecked(true);
        register.findViewById(R.id.btn_register).performClick();
        // The test takes the stored code being cleared as the sign that the account was created.
        Waits.until("the account", 10000, () -> server.smsCode(NEW_PHONE) == null);
        // The new phone and password must sign in through the API with status 0.
        assertEquals(0, JSON.parseObject(post("/my/signin",
                "{\"account\":\"" + NEW_PHONE + "\",\"password\":\"signup123\"}", null)).getIntValue("status"));
    }

    @Test
    public void withoutTheAgreementNothingIsSent() {
        RegisterActivity register = fill(NEW_PHONE);
        Waits.until("the SMS code", 10000, () -> server.smsCode(NEW_PHONE) != null);
        ((EditText) register.findViewById(R.id.et_code)).setText(server.smsCode(NEW_PHONE));
        register.findViewById(R.id.btn_register).performClick();
        assertEquals("请阅读并同意《爽快云销服务协议》", ShadowToast.getTextOfLatestToast());
        // The users collection must still hold four entries, which the test reads as no account
        // added.
        assertEquals(3, server.collection("users").size() - 1);
    }

    @Test
    public void tooShortPasswordIsNotSent() {
        RegisterActivity register = fill(NEW_PHONE);
        // Waits for the dialog that follows the code request, then closes it before filling in the
        // rest.
        Waits.until("the code's message", 10000, () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) register.findViewById(R.id.et_code)).setText(server.smsCode(NEW_PHONE));
        ((EditText) register.findViewById(R.id.et_password)).setText("abc12");
        ((AppCompatCheckBox) register.findViewById(R.id.cb_agreement)).setChecked(true);
        register.findViewById(R.id.btn_register).performClick();
        // a request shows the loading dialog until the stand-in has answered
        Waits.until("the request's end", 10000, () -> !ShadowDialog.getLatestDialog().isShowing());
        // No user is added, and the password field itself carries the length error.
        assertEquals(3, server.collection("users").size() - 1);
        assertEquals("请输入6到20位的登陆密码", String.valueOf(
                ((TextInputLayout) register.findViewById(R.id.text_input_password)).getError()));
    }

    @Test
    public void registeredPhoneGetsNoCode() {
        fill(PHONE);
        Waits.until("the refusal", 10000, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "该手机号已注册".equals(String.valueOf(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText())));
        assertEquals(null, server.smsCode(PHONE));
    }
}
