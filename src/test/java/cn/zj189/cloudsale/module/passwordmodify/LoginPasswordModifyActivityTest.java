/*
 * Changes the signed-in user's password through the modify form and checks the result at the
 * backend. After submit the app starts the login screen. Two direct sign-in posts then show the
 * old PASSWORD answering status 1 and the new one answering status 0.
 */
package cn.zj189.cloudsale.module.passwordmodify;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.login.LoginActivity;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The signed-in user changes the login password. */
public class LoginPasswordModifyActivityTest extends BackendTest {

    @Test
    public void newPasswordReplacesTheOldOne() {
        signIn();
        LoginPasswordModifyActivity modify = Robolectric.buildActivity(LoginPasswordModifyActivity.class).setup().get();
        Waits.until("the form", 5000, () -> modify.findViewById(R.id.old_password_edit) != null);
        ((EditText) modify.findViewById(R.id.old_password_edit)).setText(PASSWORD);
        ((EditText) modify.findViewById(R.id.new_password_edit)).setText("better2024");
        ((EditText) modify.findViewById(R.id.confirm_password_edit)).setText("better2024");
        modify.findViewById(R.id.submit_button).performClick();
        assertEquals(LoginActivity.class.getName(), Waits.nextStarted(modify, 10000).getComponent().getClassName());
        assertEquals(1, status("/my/signin", "{\"account\":\"" + PHONE + "\",\"password\":\"" + PASSWORD + "\"}"));
        assertEquals(0, status("/my/signin", "{\"account\":\"" + PHONE + "\",\"password\":\"better2024\"}"));
    }

    /**
     * Posts without a token and reads the integer status field of the JSON reply; fastjson's
     * getIntValue gives 0 when the field is absent.
     */
    private int status(String path, String json) {
        return JSON.parseObject(post(path, json, null)).getIntValue("status");
    }
}
