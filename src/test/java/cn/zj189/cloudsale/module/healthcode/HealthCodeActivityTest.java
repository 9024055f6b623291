/*
 * Drives the profile's health-code row end to end: signs in, opens the profile in edit mode, taps
 * the row, builds the health-code screen from the intent the profile started, and checks the two
 * figures it loads.
 */
package cn.zj189.cloudsale.module.healthcode;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.profilemodify.ProfileModifyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The seller's health code, opened from the profile. */
public class HealthCodeActivityTest extends BackendTest {

    @Test
    public void profileRowOpensTheCodeWithItsFigures() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileModifyActivity.class).putExtra("isEdit", true);
        ProfileModifyActivity profile = Robolectric.buildActivity(ProfileModifyActivity.class, intent).setup().get();
        // The row is looked up only after it exists, because clicking the result of a failed
        // findViewById would throw a NullPointerException instead of failing the wait.
        Waits.until("the profile", 10000, () -> profile.findViewById(R.id.lly_health_code) != null);
        profile.findViewById(R.id.lly_health_code).performClick();
        Intent next = Waits.nextStarted(profile, 5000);
        HealthCodeActivity code = Robolectric.buildActivity(HealthCodeActivity.class, next).setup().get();
        // Both parts matter: the points view can exist before its text arrives, so the wait ends
        // only once 860 is shown, and the order count is checked after that.
        Waits.until("the figures", 10000, () -> code.findViewById(R.id.points) != null
                && "860".equals(((TextView) code.findViewById(R.id.points)).getText().toString()));
        assertEquals("12", ((TextView) code.findViewById(R.id.order_num)).getText().toString());
    }
}
