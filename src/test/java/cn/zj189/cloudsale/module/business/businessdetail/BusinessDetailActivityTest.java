/*
 * Opens the lead detail with an orderNo extra. One test checks the fields shown for a known lead.
 * The other passes an unknown number and expects the failure toast, with no lead data shown.
 */
package cn.zj189.cloudsale.module.business.businessdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** One lead with its collected fields, opened from the lead list with its orderNo. */
public class BusinessDetailActivityTest extends BackendTest {

    /**
     * Signs in before building the screen, so each test starts from the same user.
     */
    private BusinessDetailActivity open(String orderNo) {
        signIn();
        return Robolectric.buildActivity(BusinessDetailActivity.class,
                new Intent().putExtra("orderNo", orderNo)).setup().get();
    }

    @Test
    public void showsTheLeadAndItsCollectedFields() {
        BusinessDetailActivity screen = open("SJ202504100001");
        Waits.until("the lead", 10000, () -> ScreenTexts.shows(screen, "SJ202504100001"));
        assertTrue(ScreenTexts.shows(screen, "待跟进"));
        assertTrue(ScreenTexts.shows(screen, "王晓明"));
        assertTrue(ScreenTexts.shows(screen, "杭州云销科技有限公司"));
        // the appointment shows its first time only
        assertTrue(ScreenTexts.shows(screen, "2025-04-12 上午"));
        // The appointment's second time slot must not appear.
        assertFalse(ScreenTexts.shows(screen, "下午"));
    }

    @Test
    public void anUnknownLeadShowsTheFailureToast() {
        BusinessDetailActivity screen = open("SJ-NONE");
        Waits.until("the failure", 10000, () -> "商机信息加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure, the status text of a loaded lead stays absent.
        assertFalse(ScreenTexts.shows(screen, "待跟进"));
    }
}
