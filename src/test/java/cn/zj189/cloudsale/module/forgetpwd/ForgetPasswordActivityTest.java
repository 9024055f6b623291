/*
 * Drives the password reset against the test backend. open goes from the login screen's back view
 * to the reset form, enters PHONE, requests a code and waits until the server has issued one. The
 * tests then read that code back through server.smsCode. tap sends real touch events, so a button
 * that is not clickable stays inert; performClick is used where the form is expected to submit.
 * After a reset, a direct sign-in post checks which password the backend accepts.
 */
package cn.zj189.cloudsale.module.forgetpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.login.LoginActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Resetting a forgotten password with an SMS code, reached from the login screen. */
public class ForgetPasswordActivityTest extends BackendTest {

    private ForgetPasswordActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Clicking the view with id back starts the reset screen; its intent builds the form.
        login.findViewById(R.id.back).performClick();
        Intent next = Waits.nextStarted(login, 5000);
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();
        Waits.until("the form", 5000, () -> forget.findViewById(R.id.etPhone) != null);
        text(forget, R.id.etPhone, PHONE);
        forget.findViewById(R.id.bCode).performClick();
        // The code is sent asynchronously, and until then smsCode returns null. The issued code is
        // what the tests type into etCode.
        Waits.until("the SMS code", 10000, () -> server.smsCode(PHONE) != null);
        return forget;
    }

    private static void text(ForgetPasswordActivity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** A finger's tap: unlike performClick, it does nothing on a button that is not clickable. */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Both events use the same time and the point (5,5), inside the view's bounds.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        // A view posts its click when the up event arrives. Idling the main looper runs that click
        // before tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyFormSendsNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.back).performClick();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class,
                Waits.nextStarted(login, 5000)).setup().get();
        Waits.until("the form", 5000, () -> forget.findViewById(R.id.bSure) != null);
        // tap, not performClick, because with an empty form the button must ignore a finger.
        tap(forget.findViewById(R.id.bSure));
        // a reset request shows the loading dialog as it starts
        assertNull("a reset request started", ShadowDialog.getLatestDialog());
    }

    @Test
    public void correctingThePhoneLastLetsTheFormBeSubmitted() {
        ForgetPasswordActivity forget = open();
        // A 10-digit phone is entered first and corrected only after the other fields. The button
        // must therefore follow the latest phone edit, not the order in which the fields were
        // filled.
        text(forget, R.id.etPhone, "1390000111");
        text(forget, R.id.etCode, server.smsCode(PHONE));
        text(forget, R.id.etPassword, "newpass123");
        text(forget, R.id.etConfirm, "newpass123");
        text(forget, R.id.etPhone, PHONE);
        // tap makes the test fail if the corrected form's button stayed unclickable.
        tap(forget.findViewById(R.id.bSure));
        assertEquals(LoginActivity.class.getName(), Waits.nextStarted(forget, 10000).getComponent().getClassName());
    }

    @Test
    public void codeFromSmsResetsPasswordAndOpensLogin() {
        ForgetPasswordActivity forget = open();
        text(forget, R.id.etCode, server.smsCode(PHONE));
        text(forget, R.id.etPassword, "newpass123");
        text(forget, R.id.etConfirm, "newpass123");
        forget.findViewById(R.id.bSure).performClick();
        assertEquals(LoginActivity.class.getName(), Waits.nextStarted(forget, 10000).getComponent().getClassName());
        // Signing in with the new password must return status 0, which shows that the reset
        // reached the backend.
        assertEquals(0, com.alibaba.fastjson.JSON.parseObject(post("/my/signin",
                "{\"account\":\"" + PHONE + "\",\"password\":\"newpass123\"}", null)).getIntValue("status"));
    }

    @Test
    public void wrongCodeIsRefusedAndKeepsThePassword() {
        ForgetPasswordActivity forget = open();
        // Picks a code that always differs from the issued one: 111111 if the issued code is
        // 000000, otherwise 000000.
        text(forget, R.id.etCode, "000000".equals(server.smsCode(PHONE)) ? "111111" : "000000");
        text(forget, R.id.etPassword, "newpass123");
        text(forget, R.id.etConfirm, "newpass123");
        forget.findViewById(R.id.bSure).performClick();
        // Waits for the latest dialog to be a MaterialDialog whose content text is exactly this
        // failure message.
        Waits.until("the failure message", 10000, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "密码修改失败，请稍后再试。".equals(String.valueOf(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText())));
        // The old PASSWORD must still sign in with status 0, so the failed reset changed nothing.
        assertEquals(0, com.alibaba.fastjson.JSON.parseObject(post("/my/signin",
                "{\"account\":\"" + PHONE + "\",\"password\":\"" + PASSWORD + "\"}", null)).getIntValue("status"));
    }
}
