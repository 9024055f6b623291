/*
 * Makes a team member's sales for this month, then checks the partner list, opening a partner's
 * detail, and the invite footer's share. A second account settles an order for product p2 so that
 * a 129 figure appears. The default user signs in again before the screen is built. The share is
 * read as a chooser intent wrapping a text intent, and the share report is looked up among the
 * server's stored reports.
 */
package cn.zj189.cloudsale.module.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.partner.partnerdetail.PartnerDetailActivity;
import cn.zj189.cloudsale.util.report.ReporterUtils;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** My part-time salespeople (the toolbox's 兼职销售员 tile), a partner's detail, the invite. */
public class MyPartnerActivityTest extends BackendTest {

    @Test
    public void listsTheTeamAndOpensAPartner() {
        // 赵敏 sells a 129.0 plan this month (the seed's orders are older)
        String token = signIn("13700003333", "pqr24680").getTokenInfo().getAccessToken();
        post("/order/settle", "{\"productId\":\"p2\",\"buyerName\":\"周宁\",\"buyerPhone\":\"13800005555\"}", token);
        // Signs back in as the default user before the screen is built.
        signIn();
        MyPartnerActivity screen = Robolectric.buildActivity(MyPartnerActivity.class).setup().get();
        Waits.until("the partners", 10000, () -> ScreenTexts.shows(screen, "陈晨"));
        assertTrue(ScreenTexts.shows(screen, "赵敏"));
        assertTrue("this month's deals", ScreenTexts.shows(screen, "本月成交额：129"));

        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Position 0 is partner u2001, which the detail intent carries under KEY_PARTNER_ID.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Waits.nextStarted(screen, 2000);
        assertEquals(PartnerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u2001", next.getStringExtra("KEY_PARTNER_ID"));

        // the invite footer shares the invite page once the health code check passes
        screen.findViewById(R.id.tv_partner_footer).performClick();
        Intent[] share = new Intent[1];
        // The one-slot array lets the lambda keep the intent it polls for.
        Waits.until("the invite share", 10000, () -> (share[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, share[0].getAction());
        // the invite page is the stand-in's, and the share is reported (the report content emptied)
        Intent invite = share[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).contains(server.getUrl() + "/partner/invite.html?"));
        assertTrue(ReporterUtils.instance.isEmpty());
        JSONObject[] report = new JSONObject[1];
        // The same one-slot pattern: polls the reports collection for its first
        // share-partner-invite entry.
        Waits.until("the invite report", 5000, () -> (report[0] = server.collection("reports").stream()
                .map(r -> (JSONObject) r).filter(r -> "share-partner-invite".equals(r.getString("action")))
                .findFirst().orElse(null)) != null);
        assertEquals("link", report[0].getString("shareMode"));
    }
}
