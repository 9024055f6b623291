/*
 * Opens the award list and checks the order of awards and the interest count. It then taps a row
 * and checks the web page that opens. A second test runs without signing in and checks that the
 * error layout replaces the list.
 */
package cn.zj189.cloudsale.module.award;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.mall.Rows;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The company's awards, newest first; a tap opens the award page. */
public class AwardActivityTest extends BackendTest {

    /**
     * Both tests build the screen from this explicit intent, with the isCloud extra set to false.
     */
    private static AwardActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AwardActivity.class).putExtra("isCloud", false);
        return Robolectric.buildActivity(AwardActivity.class, intent).setup().get();
    }

    @Test
    public void listsAwardsNewestFirst() {
        signIn();
        AwardActivity awards = open();
        Waits.until("awards", 10000, () -> ScreenTexts.shows(awards, "千兆宽带包年"));
        List<String> texts = ScreenTexts.of(awards);
        // Newest first means the newer award comes earlier in the collected screen texts, so its
        // index is smaller.
        assertTrue(texts.indexOf("企业云主机") < texts.indexOf("千兆宽带包年"));
        assertTrue(texts.contains("5人感兴趣"));

        Rows.row(awards, "企业云主机").performClick();
        // The opened page's address arrives in the KEY_WEB_URL extra and must contain a2; the URL
        // itself is the failure message.
        String url = Waits.nextStarted(awards, 5000).getStringExtra("KEY_WEB_URL");
        assertTrue(url, url.contains("a2"));
    }

    /** A refused request (here: signed out) shows the error layout instead of a list. */
    @Test
    public void refusedRequestShowsErrorLayout() {
        AwardActivity awards = open();
        Waits.until("error layout", 10000, () -> awards.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
        // When the error layout shows, the list adapter holds no items.
        assertEquals(0, ((android.support.v7.widget.RecyclerView) awards.findViewById(R.id.rv_award)).getAdapter().getItemCount());
    }
}
