/*
 * Opens the company picker and waits for the sub-company list. It taps the select control on the
 * first row, then checks that the screen finishes with RESULT_OK and the chosen company id in its
 * result intent.
 */
package cn.zj189.cloudsale.module.admin.admincompany;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The company picker lists the sub-companies and returns the chosen one. */
public class AdminCompanyActivityTest extends BackendTest {

    @Test
    public void returnsTheChosenSubCompany() {
        signIn();
        AdminCompanyActivity screen = Robolectric.buildActivity(AdminCompanyActivity.class).setup().get();
        Waits.until("the sub-companies", 10000, () -> ScreenTexts.shows(screen, "宁波智家电子有限公司"));

        RecyclerView list = screen.findViewById(R.id.rvCompany);
        // Position 0 is expected to be the sub-company with id c200. The click goes to the row's
        // vgSelect child, not to the row itself.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.vgSelect).performClick();
        // The result is read only once the activity is finishing, after the picker has set it.
        Waits.until("the picker closing", 2000, screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("c200", shadowOf(screen).getResultIntent().getStringExtra("RESULT_COMPANY_ID"));
    }
}
