/*
 * Signs in, opens the card-info screen and waits until its salesPhone switch reads as opened,
 * which marks the settings as loaded. The test checks that the email switch starts off and the
 * tags switch starts on. It then taps email, waits for the latest dialog to close, and leaves
 * through the toolbar back icon, which must finish the screen with RESULT_OK. Finally it reopens
 * the screen and expects email to come back opened.
 */
package cn.zj189.cloudsale.module.personalcard.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.poster.Dialogs;
import cn.zj189.cloudsale.view.SwitchView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** One switch per card item, set from my card and each saved as soon as it is tapped. */
public class PersonalCardInfoActivityTest extends BackendTest {

    private static SwitchView email(Activity screen) {
        return screen.findViewById(R.id.email);
    }

    private PersonalCardInfoActivity open() {
        PersonalCardInfoActivity screen = Robolectric.buildActivity(PersonalCardInfoActivity.class).setup().get();
        // Polls for up to 10 seconds. The null check covers the moment before the layout is
        // inflated, and an opened salesPhone switch shows that the saved settings have been
        // applied.
        Waits.until("the settings", 10000, () -> screen.findViewById(R.id.salesPhone) != null
                && ((SwitchView) screen.findViewById(R.id.salesPhone)).isOpened());
        return screen;
    }

    @Test
    public void tappedSwitchIsSavedAndShownNextTime() {
        signIn();
        PersonalCardInfoActivity screen = open();
        assertFalse(email(screen).isOpened());
        assertTrue(((SwitchView) screen.findViewById(R.id.tags)).isOpened());

        email(screen).performClick();
        assertTrue(email(screen).isOpened());
        // The save runs behind a dialog, so the dialog closing marks the tap as stored before the
        // screen is left.
        Waits.until("saved", 10000, () -> !Dialogs.latest().isShowing());
        screen.findViewById(R.id.common_tool_bar_navigation_icon).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        PersonalCardInfoActivity again = open();
        Waits.until("the saved switch", 10000, () -> email(again).isOpened());
    }
}
