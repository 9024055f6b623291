/*
 * Opens the profile in edit mode and waits for the signed-in name to load. It then taps the name
 * row, types a new name into the dialog's input and confirms it. The test passes only when the
 * screen shows the new name and the first user on the test server has it too, so both the view and
 * the backend save are checked.
 */
package cn.zj189.cloudsale.module.profilemodify;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My profile, shown and edited (the name) as the Toolbox avatar opens it. */
public class ProfileModifyActivityTest extends BackendTest {

    @Test
    public void profileShowsAndTheNameIsChanged() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileModifyActivity.class).putExtra("isEdit", true);
        ProfileModifyActivity profile = Robolectric.buildActivity(ProfileModifyActivity.class, intent).setup().get();
        Waits.until("the profile", 10000, () -> profile.findViewById(R.id.tv_person_name) != null
                && "王晓明".equals(((TextView) profile.findViewById(R.id.tv_person_name)).getText().toString()));

        profile.findViewById(R.id.lly_person_name).performClick();
        // The row opens a MaterialDialog with an input field, taken here as the latest dialog
        // shown.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("王小明");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Waits.until("the new name", 10000,
                () -> "王小明".equals(((TextView) profile.findViewById(R.id.tv_person_name)).getText().toString()));
        assertEquals("王小明", server.collection("users").getJSONObject(0).getString("name"));
    }
}
