/*
 * Builds a login screen, signs in and opens the main screen. It then finds the shown agreement
 * dialog by its title, checks that its web page is a bundled asset, and declines it. Declining
 * must show the agreement toast, start the login screen and clear the user model.
 */
package cn.zj189.cloudsale.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.login.LoginActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen shows the user agreement page; declining it signs the user out. */
public class UserAgreementTest extends BackendTest {

    @Test
    public void decliningOnTheMainScreenReturnsToLogin() throws Exception {
        // signed in by WeChat: that login finishes only its own page, the login screen stays under main
        Robolectric.buildActivity(LoginActivity.class).setup();
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Stays null if no shown dialog has that title, and the last match wins.
        MaterialDialog agreement = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MaterialDialog
                    && "云销用户协议".equals(((MaterialDialog) dialog).getTitleView().getText().toString())) {
                agreement = (MaterialDialog) dialog;
            }
        }
        WebView page = agreement.getWindow().findViewById(R.id.wv_md_user_agreement);
        String url = shadowOf(page).getLastLoadedUrl();
        main.getAssets().open(url.substring("file:///android_asset/".length())).close();
        agreement.getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals("请先阅读并同意《云销用户协议》", ShadowToast.getTextOfLatestToast());
        // Declining starts the login screen and drops the signed-in user.
        assertEquals(LoginActivity.class.getName(), Waits.nextStarted(main, 5000).getComponent().getClassName());
        assertNull(SKApplication.getUserModel());
    }
}
