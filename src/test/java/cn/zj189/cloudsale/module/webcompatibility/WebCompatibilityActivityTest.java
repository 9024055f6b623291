/*
 * Opens the in-app web page the way the app does, through CommonsUtils.toWeb from a plain host
 * activity, then builds WebCompatibilityActivity from the Intent that call started. One test
 * drives three menu items, reload, copy link and make a QR code, then sends a reload broadcast.
 * The other opens an empty address and expects the screen to finish.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.createqrcode.CreateQrCodeActivity;
import cn.zj189.cloudsale.module.poster.Dialogs;
import cn.zj189.cloudsale.util.CommonsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The in-app web page: its menu reloads, copies the link and makes a QR code; a broadcast reloads it. */
public class WebCompatibilityActivityTest extends BackendTest {

    /**
     * Lets toWeb build the Intent from a bare host activity and starts the page with it, so the
     * extras match real use.
     */
    static WebCompatibilityActivity open(String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonsUtils.toWeb(host, url);
        return Robolectric.buildActivity(WebCompatibilityActivity.class, Waits.nextStarted(host, 5000)).setup().get();
    }

    @Test
    public void menuReloadsCopiesAndMakesCode() {
        signIn();
        String page = server.getUrl() + "/zjyx/product.html?pid=p1&companyId=c100&mobile=1&imagePath=http%3A%2F%2Fimg.example%2Fp1.jpg";
        WebCompatibilityActivity web = open(page);
        WebView view = web.findViewById(R.id.webView);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());

        // Menu positions 0, 1 and 3 are chosen through Dialogs.popup, and the menu is reopened
        // before each one.
        for (int item : new int[]{0, 1, 3}) { // 刷新, 复制链接, 生成二维码
            web.findViewById(R.id.common_tool_bar_menu_text).performClick();
            Dialogs.popup(item);
        }
        assertEquals(1, shadowOf(view).getReloadInvocations());
        // The copied link and the QR code's key keep only pid and companyId. imagePath comes back
        // URL-decoded as the icon extra.
        String link = server.getUrl() + "/zjyx/product.html?pid=p1&companyId=c100";
        assertEquals(link, ((ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        Intent code = Waits.nextStarted(web, 5000);
        assertEquals(CreateQrCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals(link, code.getStringExtra("key"));
        assertEquals("http://img.example/p1.jpg", code.getStringExtra("icon"));

        CommonsUtils.sendBroadCast(web, "BROADCAST_WEBVIEW_RELOAD");
        // A second reload shows the broadcast reached this WebView.
        Waits.until("the reload", 5000, () -> shadowOf(view).getReloadInvocations() == 2);
    }

    @Test
    public void pageWithoutAddressCloses() {
        signIn();
        // An empty address makes the screen finish as soon as it is set up.
        assertTrue(open("").isFinishing());
    }
}
