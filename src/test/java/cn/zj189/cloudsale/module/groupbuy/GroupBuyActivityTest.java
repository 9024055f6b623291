/*
 * Builds the group-buy list with isCloud false and waits for a known product. It checks the
 * group-size, join and sold-out texts and a product that must be hidden, then taps a row and
 * checks the web URL that the started intent carries. Rows here is the mall package's helper.
 */
package cn.zj189.cloudsale.module.groupbuy;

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

/** The company's group buys; a product opens its web detail. */
public class GroupBuyActivityTest extends BackendTest {

    @Test
    public void listsGroupBuyProductsWithTheirState() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupBuyActivity.class).putExtra("isCloud", false);
        GroupBuyActivity groupBuy = Robolectric.buildActivity(GroupBuyActivity.class, intent).setup().get();
        Waits.until("group buys", 10000, () -> ScreenTexts.shows(groupBuy, "千兆宽带包年"));
        // ScreenTexts.of returns a list, so each contains below tests whole-text equality, unlike
        // the substring checks on Rows.texts.
        List<String> texts = ScreenTexts.of(groupBuy);
        assertTrue(texts.contains("3人团"));
        assertTrue(texts.contains("去参团"));
        assertTrue(texts.contains("已售罄"));
        // With isCloud false, 智能门锁 must not be listed.
        assertFalse(texts.contains("智能门锁"));

        Rows.row(groupBuy, "千兆宽带包年").performClick();
        String url = Waits.nextStarted(groupBuy, 5000).getStringExtra("KEY_WEB_URL");
        // The URL must contain gi1 and end with &mobile=1. The URL itself is the failure message.
        assertTrue(url, url.contains("gi1") && url.endsWith("&mobile=1"));
    }
}
