/*
 * Checks the main shell after sign-in: the five tab titles and the toolbar each tab sets up. It
 * also covers push badges driven by the static push counters and a refresh broadcast, the back key
 * returning to the first tab, and the mall share dialog. open() stores the activity in the main
 * field that tab() and toolbarTitle() read, so it must run first in each test. The share test
 * waits for the health code, follows the short-link item through the clipboard and the report it
 * sends, then follows the link item through the share intent.
 */
package cn.zj189.cloudsale.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.module.search.SearchActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.HealthCodeUtils;
import cn.zj189.cloudsale.util.report.ReporterUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main shell with its five tabs, and sharing the mall. */
public class MainActivityTest extends BackendTest {

    private MainActivity main;

    private MainActivity open() {
        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    /**
     * Returns the tab's custom view, which holds its title and badge views.
     */
    private View tab(int position) {
        return main.tabLayout.getTabAt(position).getCustomView();
    }

    private String toolbarTitle() {
        return ((TextView) main.findViewById(R.id.common_tool_bar_title)).getText().toString();
    }

    /**
     * Tabs with their titles, a toolbar per tab (the shop's opens the search), push badges,
     * back returns to the first tab.
     */
    @Test
    public void tabsSwitchToolbarsAndShowPushBadges() {
        open();
        String[] titles = {"首页", "工具箱", "商城", "优惠券", "培训"};
        assertEquals(5, main.tabLayout.getTabCount());
        // Each title is read from its tab's custom view, in tab order.
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], ((TextView) tab(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        main.tabLayout.getTabAt(2).select();
        assertEquals(2, main.viewPager.getCurrentItem());
        // Tab 2 puts the mall title in the toolbar, and its navigation text opens the search
        // screen.
        assertEquals("YunXiao商城", toolbarTitle());
        main.findViewById(R.id.common_tool_bar_navigation_text).performClick();
        assertEquals(SearchActivity.class.getName(), Waits.nextStarted(main, 2000).getComponent().getClassName());
        main.tabLayout.getTabAt(1).select();
        // Tab 1's toolbar carries the settings menu text.
        assertEquals("设置", ((TextView) main.findViewById(R.id.common_tool_bar_menu_text)).getText().toString());

        // The counters are kept at class level, so they are all cleared first to stop earlier
        // tests' counts from showing.
        for (PushKey key : PushKey.values()) {
            MainActivity.resetPushCount(key);
        }
        MainActivity.increasePushCount(PushKey.Order);
        // With one Order push counted, badges are checked only after the refresh broadcast: tab 0
        // and tab 1 show one and tab 2 does not.
        CommonsUtils.sendBroadCast(main, "BROADCAST_REFRESH_MESSAGE");
        Waits.until("badges", 2000, () -> tab(0).findViewById(R.id.badge).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tab(1).findViewById(R.id.badge).getVisibility());
        assertEquals(View.GONE, tab(2).findViewById(R.id.badge).getVisibility());
        // Reset again so the Order count does not reach later tests.
        MainActivity.resetPushCount(PushKey.Order);

        // Back is sent straight to onKeyDown; from tab 1 it switches to tab 0 instead of leaving.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, main.viewPager.getCurrentItem());
    }

    /** Share the mall as a short link (after the health-code check); the share is reported. */
    @Test
    public void mallShareCopiesShortLink() {
        open();
        // the code kept from an earlier screen may be another user's
        Waits.until("health code", 5000, () -> HealthCodeUtils.getHealthCode() != null
                && "绿码".equals(HealthCodeUtils.getHealthCode().getCodeName()));
        main.tabLayout.getTabAt(2).select();
        main.findViewById(R.id.common_tool_bar_menu_icon).performClick();
        // The dialog's items may be filled after it shows, so the wait also requires getItems to
        // be non-null.
        Waits.until("share dialog", 5000, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems() != null);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("复制短链", dialog.getItems().get(1).toString());
        // Clicks the second row, the short-link item checked above.
        dialog.getRecyclerView().getChildAt(1).performClick();

        Waits.until("short link", 5000, () -> "短链已复制到您的系统粘贴板，快去粘贴吧".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must be the short link.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("http://v7.ink/"));
        // the report went out (to the outside report service's stand-in) and the shared report
        // content was emptied
        assertTrue(ReporterUtils.instance.isEmpty());
        // The report is sent asynchronously; the first stored report must carry the user's id,
        // company and share mode.
        Waits.until("the report", 5000, () -> !server.collection("reports").isEmpty());
        JSONObject report = server.collection("reports").getJSONObject(0);
        UserModel.UserBean user = SKApplication.getUserModel().getUser();
        assertEquals("share-product-list", report.getString("action"));
        assertEquals(user.getUserid(), report.getString("creatorId"));
        assertEquals(user.getCompanyId(), report.getString("companyId"));
        assertEquals("shortLink", report.getString("shareMode"));

        // 分享链接 shares the mall under the company's name
        main.findViewById(R.id.common_tool_bar_menu_icon).performClick();
        // The previous dialog object is excluded so that the new share dialog is used.
        Waits.until("share dialog again", 5000, () -> ShadowDialog.getLatestDialog() != dialog
                && ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems() != null);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().getChildAt(0).performClick();
        // A one-element array lets the lambda hand the found intent out.
        Intent[] share = new Intent[1];
        Waits.until("the link share", 5000, () -> (share[0] = shadowOf(main).getNextStartedActivity()) != null);
        // The started intent is a chooser, and the share intent with its subject sits in its
        // EXTRA_INTENT.
        Intent link = share[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("YunXiao商城", link.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
