/*
 * Drives the account binding screen, whose single action button switches between binding and
 * unbinding. One test binds an account and checks the disabled field and the card list kept on the
 * signed-in user. It then unbinds and checks that the list is empty. The other test checks that a
 * missing name is refused before any confirmation dialog appears.
 */
package cn.zj189.cloudsale.module.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Button;
import android.widget.EditText;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.model.BankcardModel;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Binding an Alipay account (after confirming), then unbinding it. */
public class BindAlipayAccountActivityTest extends BackendTest {

    /**
     * Each test sets this before the helpers run, since action() and confirm() both read it.
     */
    private BindAlipayAccountActivity screen;

    /**
     * The same button binds and unbinds, so its text shows which state the screen is in.
     */
    private Button action() {
        return screen.findViewById(R.id.btnAction);
    }

    /**
     * Every bind or unbind goes through a confirmation dialog, and the request is made only after
     * its positive button is pressed.
     */
    private void confirm() {
        action().performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void bindsAndUnbindsTheAccount() {
        signIn();
        screen = Robolectric.buildActivity(BindAlipayAccountActivity.class).setup().get();
        // The action() != null guard keeps the condition from throwing before the layout has the
        // button.
        Waits.until("the unbound form", 10000, () -> action() != null && "绑定".equals(action().getText().toString()));
        ((EditText) screen.findViewById(R.id.etName)).setText("王晓明");
        ((EditText) screen.findViewById(R.id.etAccount)).setText("wxm@example.com");
        confirm();

        Waits.until("the bound account", 10000, () -> "解除绑定".equals(action().getText().toString()));
        assertFalse(screen.findViewById(R.id.etAccount).isEnabled());
        // The bound account is read from the app's cached user, so the screen must have updated
        // that model after the server answered. This screen is expected to store type 2.
        BankcardModel kept = SKApplication.getUserModel().getUser().getBankCard().get(0);
        assertEquals(2, kept.getType());
        assertEquals("wxm@example.com", kept.getAccount());

        confirm();
        Waits.until("the unbound form again", 10000, () -> "绑定".equals(action().getText().toString()));
        assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, SKApplication.getUserModel().getUser().getBankCard().size());
    }

    @Test
    public void aNameIsRequired() {
        signIn();
        screen = Robolectric.buildActivity(BindAlipayAccountActivity.class).setup().get();
        Waits.until("the unbound form", 10000, () -> action() != null && "绑定".equals(action().getText().toString()));
        ((EditText) screen.findViewById(R.id.etAccount)).setText("wxm@example.com");
        action().performClick();
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
        // This passes if no dialog was ever created, or if the latest one is not showing.
        assertFalse("no confirmation", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
