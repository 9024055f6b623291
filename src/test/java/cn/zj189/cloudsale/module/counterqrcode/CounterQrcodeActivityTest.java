/*
 * Goes from the counter manager's action menu to a partner picker and chooses two partners. It
 * then opens the QR poster screen with the Intent that the picker's confirm started. The poster
 * pager must hold one page per chosen partner and show the counter name and a partner's name. Its
 * QR image must appear after it loads.
 */
package cn.zj189.cloudsale.module.counterqrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.countermanager.CounterManagerActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** QR posters of a counter for the partners chosen in the counter manager. */
public class CounterQrcodeActivityTest extends BackendTest {

    @Test
    public void onePosterPerChosenPartner() {
        signIn();
        CounterManagerActivity counters = Robolectric.buildActivity(CounterManagerActivity.class).setup().get();
        Waits.until("counters", 10000, () -> ScreenTexts.shows(counters, "宽带专柜"));
        counters.findViewById(R.id.fabAction).performClick();
        // Item 4 of the action menu opens the partner picker dialog.
        ScreenTexts.clickDialogItem(4);
        Waits.until("partners", 10000, () -> ScreenTexts.ofDialog().contains("陈晨"));
        MaterialDialog partners = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Indices 0 and 1 pick two partners, matching the pager count of 2 checked below.
        partners.setSelectedIndices(new Integer[]{0, 1});
        partners.getActionButton(DialogAction.POSITIVE).performClick();

        Intent intent = Waits.nextStarted(counters, 5000);
        CounterQrcodeActivity posters = Robolectric.buildActivity(CounterQrcodeActivity.class, intent).setup().get();
        assertEquals(2, ((android.support.v4.view.ViewPager) posters.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertTrue(ScreenTexts.of(posters).contains("宽带专柜"));
        assertTrue(ScreenTexts.of(posters).contains("赵敏"));
        // The code image arrives after the texts, so it is waited for rather than checked at once.
        Waits.until("QR code", 10000, () -> ((ImageView) posters.findViewById(R.id.img_code)).getDrawable() != null);
    }
}
