/*
 * Checks the school picker for the order being confirmed. The city field opens a three-item list,
 * the first city is chosen and shown, then the search field opens a two-item list of schools. The
 * second school is chosen, and OK returns RESULT_OK with the school name. pick waits for a list
 * dialog of exactly the expected size, so the earlier city dialog is never tapped by mistake.
 */
package cn.zj189.cloudsale.module.networkregister;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ordermanage.OrderRows;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Picking a city, then one of its schools, for the order being confirmed. */
public class RelatedSchoolActivityTest extends BackendTest {

    /** Waits for a list dialog with that many items and picks the one at position. */
    private void pick(int items, int position) {
        // The item count tells the city list (3) from the school list (2), and the null check
        // covers a dialog that has no items yet.
        Waits.until("the list", 10000, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems() != null
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems().size() == items);
        // The row at the given position of the dialog's list is clicked, as a user would tap it.
        OrderRows.row(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView(), position).performClick();
    }

    @Test
    public void schoolOfTheChosenCityIsReturned() {
        signIn();
        RelatedSchoolActivity screen = Robolectric.buildActivity(RelatedSchoolActivity.class).setup().get();
        screen.findViewById(R.id.tv_province).performClick();
        pick(3, 0);
        // The chosen city replaces the field's text.
        assertEquals("杭州市", ((TextView) screen.findViewById(R.id.tv_province)).getText().toString());

        screen.findViewById(R.id.tv_search).performClick();
        pick(2, 1);
        assertEquals("浙江工业大学", ((TextView) screen.findViewById(R.id.tv_search)).getText().toString());
        // OK hands the chosen school back to the caller.
        screen.findViewById(R.id.btn_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("浙江工业大学", shadowOf(screen).getResultIntent().getStringExtra("schoolName"));
    }
}
