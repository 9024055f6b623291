/*
 * Checks the counter manager screen. open signs in and waits for a counter's product to show.
 * rename goes through the action menu's first item, an input dialog and that dialog's positive
 * button. One test renames the shown counter and waits for the new name. The other enters a
 * one-character name and expects a toast while the dialog stays open.
 */
package cn.zj189.cloudsale.module.countermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The user's counters; the menu renames the shown counter. */
public class CounterManagerActivityTest extends BackendTest {

    private CounterManagerActivity counters;

    private MaterialDialog rename(String name) {
        counters.findViewById(R.id.fabAction).performClick();
        // Item 0 of the action menu is the rename entry.
        ScreenTexts.clickDialogItem(0);
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        input.getInputEditText().setText(name);
        input.getActionButton(DialogAction.POSITIVE).performClick();
        return input;
    }

    private void open() {
        signIn();
        counters = Robolectric.buildActivity(CounterManagerActivity.class).setup().get();
        // The counters load after the screen is built, so this wait guards every later check.
        Waits.until("counters", 10000, () -> ScreenTexts.shows(counters, "5G畅享套餐129元"));
    }

    @Test
    public void showsCountersAndRenamesOne() {
        open();
        // Two counters show as two tabs.
        assertEquals(2, ((TabLayout) counters.findViewById(R.id.tabLayout)).getTabCount());
        assertTrue(ScreenTexts.of(counters).contains("宽带专柜"));
        assertTrue(ScreenTexts.of(counters).contains("宽带与套餐"));

        MaterialDialog input = rename("宽带旗舰柜");
        Waits.until("new name", 10000, () -> ScreenTexts.shows(counters, "宽带旗舰柜"));
        // A valid name closes the input dialog.
        assertTrue(!input.isShowing());
    }

    /** A name shorter than two characters is refused before any request. */
    @Test
    public void tooShortNameIsRefused() {
        open();
        MaterialDialog input = rename("宽");
        assertEquals("柜台名字应为2至16个字符", ShadowToast.getTextOfLatestToast());
        // The dialog stays open so that the name can be corrected.
        assertTrue(input.isShowing());
    }
}
