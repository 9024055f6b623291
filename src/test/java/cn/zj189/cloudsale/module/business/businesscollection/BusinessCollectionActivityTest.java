/*
 * Lists the signed-in seller's leads and checks that another seller's lead is absent. It opens the
 * first row and checks the lead number passed on. It then goes through the share choices to the QR
 * code screen.
 */
package cn.zj189.cloudsale.module.business.businesscollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.business.businessdetail.BusinessDetailActivity;
import cn.zj189.cloudsale.module.createqrcode.CreateQrCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The user's business leads (toolbox 商机收集), newest first; a tap opens the lead; the collection is shared. */
public class BusinessCollectionActivityTest extends BackendTest {

    @Test
    public void listsMyLeadsAndOpensOne() {
        signIn();
        BusinessCollectionActivity screen = Robolectric.buildActivity(BusinessCollectionActivity.class).setup().get();
        Waits.until("the leads", 10000, () -> ScreenTexts.shows(screen, "SJ202504100001"));
        assertTrue(ScreenTexts.shows(screen, "刘女士"));
        assertTrue(ScreenTexts.shows(screen, "已跟进"));
        // The server also holds a lead belonging to another seller, and that lead must be filtered
        // out.
        assertFalse("another seller's lead", ScreenTexts.shows(screen, "SJ202504150003"));

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Row 0 is the newest lead. Its number, passed as the orderNo extra, differs from the one
        // waited for above.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Waits.nextStarted(screen, 2000);
        assertEquals(BusinessDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SJ202504120002", next.getStringExtra("orderNo"));

        // sharing the lead collection (after the health code check) as a mini-program code
        screen.findViewById(R.id.btn_add_business).performClick();
        Waits.until("the share choices", 10000, () -> ScreenTexts.ofDialog().contains("分享小程序码"));
        // Item 1 of the share dialog is the mini-program code option, which opens
        // CreateQrCodeActivity.
        ScreenTexts.clickDialogItem(1);
        assertEquals(CreateQrCodeActivity.class.getName(), Waits.nextStarted(screen, 2000).getComponent().getClassName());
    }
}
