/*
 * Settles a 129.0 order as partner u2002, then opens that partner's detail as the default user. It
 * checks the name, the register date, the day, week and month income, and the month commission of
 * 15.0. Because the one order falls today, all three income fields show the same 129.0. The photo
 * button then starts the upload screen with the partner id and an empty JSON photo list.
 */
package cn.zj189.cloudsale.module.partner.partnerdetail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.partner.partnerupload.PartnerUploadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A partner's detail, opened from my partners with KEY_PARTNER_ID, and its photo button. */
public class PartnerDetailActivityTest extends BackendTest {

    @Test
    public void showsThePartnerAndOpensTheirPhotos() {
        // the partner sells a 129.0 plan today (the seed's orders are older than this month)
        String token = signIn("13700004444", "stu13579").getTokenInfo().getAccessToken();
        // Posted before the screen is built, so the figures exist by the time the detail loads
        // them.
        post("/order/settle", "{\"productId\":\"p2\",\"buyerName\":\"周宁\",\"buyerPhone\":\"13800005555\"}", token);
        signIn();
        Intent intent = new Intent().putExtra("KEY_PARTNER_ID", "u2002");
        PartnerDetailActivity screen = Robolectric.buildActivity(PartnerDetailActivity.class, intent).setup().get();
        Waits.until("the partner", 10000, () -> ScreenTexts.shows(screen, "陈晨"));
        assertEquals("注册时间：2025-05-20", text(screen, R.id.tv_register_time));
        // today's, this week's and this month's figures, each of its own
        for (int id : new int[]{R.id.tv_day_income, R.id.tv_week_income, R.id.tv_month_income}) {
            assertEquals("129.0", text(screen, id));
        }
        assertEquals("佣金：15.0", text(screen, R.id.tv_month_commission));

        screen.findViewById(R.id.btn_upload_photos).performClick();
        Intent next = Waits.nextStarted(screen, 2000);
        assertEquals(PartnerUploadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u2002", next.getStringExtra("id"));
        assertEquals("[]", next.getStringExtra("json"));
    }

    /**
     * Casts the view to TextView and returns its text as a String.
     */
    private static String text(PartnerDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
