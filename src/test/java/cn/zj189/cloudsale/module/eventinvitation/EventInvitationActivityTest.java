/*
 * Builds the event list with isCloud false and waits for a known event. It then checks the shown
 * and hidden events and a price, taps a row, and checks the web URL that the started intent
 * carries. Rows here is the mall package's helper, not the customer one.
 */
package cn.zj189.cloudsale.module.eventinvitation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.mall.Rows;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The company's events; a tap opens the event page. */
public class EventInvitationActivityTest extends BackendTest {

    @Test
    public void listsCompanyEventsAndOpensOne() {
        signIn();
        // With isCloud false, 智能家居体验日 must not be listed while the other two events are.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventInvitationActivity.class).putExtra("isCloud", false);
        EventInvitationActivity events = Robolectric.buildActivity(EventInvitationActivity.class, intent).setup().get();
        Waits.until("events", 10000, () -> ScreenTexts.shows(events, "企业上云沙龙"));
        // ScreenTexts.of returns a list, so contains below tests whole-text equality rather than a
        // substring.
        List<String> texts = ScreenTexts.of(events);
        assertTrue(texts.contains("宽带新品发布会"));
        assertTrue(texts.contains("50元"));
        assertFalse(texts.contains("智能家居体验日"));

        Rows.row(events, "企业上云沙龙").performClick();
        String url = Waits.nextStarted(events, 5000).getStringExtra("KEY_WEB_URL");
        // The URL must contain e2 and end with &trans=false. The URL itself is the failure
        // message.
        assertTrue(url, url.contains("e2") && url.endsWith("&trans=false"));
    }
}
