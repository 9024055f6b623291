/*
 * Exercises the product page's calls on the window.Android bridge by invoking the bridge object
 * directly from Java. Each test first calls open(), which signs in to the test backend, opens the
 * product page in WebCompatibilityActivity and takes the object the WebView shadow holds under
 * "Android". Arguments go through arg(), except openImage, which takes a raw JSON array. Each
 * result is checked as the next activity started from the page, a dialog, a toast, the last
 * evaluated JavaScript or the backend's stored data.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.model.ConfirmDataHolder;
import cn.zj189.cloudsale.module.confirmpayment.ConfirmPaymentActivity;
import cn.zj189.cloudsale.module.counterqrcode.CounterQrcodeActivity;
import cn.zj189.cloudsale.module.createqrcode.CreateQrCodeActivity;
import cn.zj189.cloudsale.module.largerimage.LargerImageActivity;
import cn.zj189.cloudsale.module.poster.Dialogs;
import cn.zj189.cloudsale.module.poster.poster_mp.PosterMPActivity;
import cn.zj189.cloudsale.module.poster.poster_product_v2.PosterProductActivity;
import cn.zj189.cloudsale.module.qrcode.CaptureActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The page's calls on window.Android, made as the page makes them (WebViews run no script in tests). */
public class WebCompatibilityBridgeTest extends BackendTest {

    /**
     * Both fields are set by open(), so every test must call it before touching the page.
     */
    private WebCompatibilityActivity web;
    private WebCompatibilityFragment.JsBridge page;

    private void open() {
        signIn();
        web = WebCompatibilityActivityTest.open(server.getUrl() + "/zjyx/product.html?pid=p6&mobile=1");
        // The cast fails if the object registered under "Android" is not a JsBridge.
        page = (WebCompatibilityFragment.JsBridge) shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("Android");
    }

    /** The page hands its JSON over as "name." + the encoded JSON. */
    private static String arg(String json) throws UnsupportedEncodingException {
        // The prefix is always "p.", whatever the JSON holds; for example {"id":"p6"} becomes
        // p.%7B%22id%22%3A%22p6%22%7D.
        return "p." + URLEncoder.encode(json, "UTF-8");
    }

    private Intent expectScreen(Class<? extends Activity> screen) {
        // Waits up to 5000 ms for the next activity started from the page and asserts its class.
        // The intent is returned so callers can check its extras.
        Intent next = Waits.nextStarted(web, 5000);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void pageCallsOpenTheirScreens() throws Exception {
        open();
        page.titleName(arg("{\"title\":\"千兆宽带包年限时优惠\"}"));
        // The title has ten characters; the toolbar is expected to show the first eight followed
        // by "...".
        Waits.until("the title", 5000, () -> "千兆宽带包年限时...".equals(((TextView) web.findViewById(R.id.common_tool_bar_title)).getText().toString()));
        page.openImage("[\"http://img.example/a.jpg\"]");
        expectScreen(LargerImageActivity.class);
        page.createMpPoster(arg("{\"module\":\"OnlineStore\",\"qrCode\":\"\",\"name\":\"王晓明\",\"phone\":\"13900001111\",\"logo\":\"\",\"images\":\"[]\"}"));
        expectScreen(PosterMPActivity.class);
        page.generateQrcode(arg("{\"url\":\"http://h5.example/zjyx/product.html?pid=p6\",\"product\":{\"id\":\"p6\",\"name\":\"企业云盘\"},\"imageUrl\":\"\"}"));
        // The "key" extra must be the test server's product URL, not the h5.example url given in
        // the JSON.
        assertEquals(server.getUrl() + "/zjyx/product.html?pid=p6", expectScreen(CreateQrCodeActivity.class).getStringExtra("key"));
        page.buyNow(arg("{\"name\":\"企业云盘\",\"finalPrice\":99,\"amount\":1}"));
        expectScreen(ConfirmPaymentActivity.class);
        // The bought product reaches the payment screen through the ConfirmDataHolder singleton,
        // not through the intent.
        assertEquals("企业云盘", ConfirmDataHolder.getInstance().getBuyModel().getName());

        page.scanQrCode(arg("{\"onSuccess\":\"onScan\"}"));
        Intent scan = Waits.nextStarted(web, 5000);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Answers the scanner as if it succeeded. The "result" extra must be passed to the
        // callback named in onSuccess, quoted as a JavaScript string.
        shadowOf(web).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "SK-PROFILE:u2001"));
        assertEquals("javascript:onScan(\"SK-PROFILE:u2001\")",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastEvaluatedJavascript());
    }

    @Test
    public void shareOffersPosterAndCodesForPartners() throws Exception {
        open();
        String share = "{\"name\":\"千兆宽带包年\",\"url\":\"http://h5.example/zjyx/product.html?pid=p1&salesId=u1001\","
                + "\"productId\":\"1\",\"productType\":\"product\",\"finalPrice\":1200.0,\"imageList\":[\"http://img.example/p1.jpg\"]}";
        page.toShare(arg(share));
        Waits.until("the share dialog", 5000, () -> Dialogs.latest() != null && Dialogs.latest().getItems() != null);
        Dialogs.choose("分享海报");
        Intent poster = Waits.nextStarted(web, 5000);
        assertEquals(PosterProductActivity.class.getName(), poster.getComponent().getClassName());
        // The poster screen must receive the share JSON unchanged, as decoded from arg().
        assertEquals(share, poster.getStringExtra("json"));

        page.toShare(arg(share));
        // The second share waits for a dialog with five items before choosing the partner entry.
        Waits.until("the share dialog", 5000, () -> Dialogs.latest().getItems().size() == 5);
        Dialogs.choose("为兼职销售员生成二维码");
        // The partner list is fetched from the backend, so this waits up to 10 s for the dialog
        // titled 选择兼职销售员.
        Waits.until("my partners", 10000, () -> "选择兼职销售员".equals(String.valueOf(Dialogs.latest().getTitleView().getText())));
        MaterialDialog partners = Dialogs.latest();
        assertEquals("[赵敏, 陈晨]", String.valueOf(partners.getItems()));
        partners.setSelectedIndices(new Integer[]{0});
        partners.getActionButton(DialogAction.POSITIVE).performClick();
        Intent codes = Waits.nextStarted(web, 5000);
        assertEquals(CounterQrcodeActivity.class.getName(), codes.getComponent().getClassName());
        List<Map<String, String>> entries = (List<Map<String, String>>) codes.getSerializableExtra("COUNTER_OTHER_INFO_LIST");
        assertEquals(1, entries.size());
        // The link's salesId changes from u1001 to the chosen partner's u2001, and that partner's
        // salesPhone is appended.
        assertEquals("http://h5.example/zjyx/product.html?pid=p1&salesId=u2001&salesPhone=13700003333", entries.get(0).get("Url"));
    }

    @Test
    public void storageOffersOnlyCountersThatCanTakeTheProduct() throws Exception {
        open();
        // p5 is not on any counter, so removing it only shows a toast and opens no dialog.
        page.removeForStorage(arg("{\"id\":\"p5\"}"));
        Waits.until("no counter holds it", 10000, () -> "暂无可用的柜台列表，请先上架该商品".equals(ShadowToast.getTextOfLatestToast()));

        page.addToStorage(arg("{\"id\":\"p6\"}"));
        Waits.until("the counters", 10000, () -> Dialogs.latest() != null && Dialogs.latest().getItems() != null);
        MaterialDialog counters = Dialogs.latest();
        assertEquals("[宽带专柜]", String.valueOf(counters.getItems())); // 云服务柜台 already has it
        counters.setSelectedIndices(new Integer[]{0});
        counters.getActionButton(DialogAction.POSITIVE).performClick();
        Waits.until("listed", 10000, () -> "上架成功".equals(ShadowToast.getTextOfLatestToast()));
        // The listing must be stored by the backend: the first counter's itemIds now contain p6.
        assertTrue(server.collection("counters").getJSONObject(0).getJSONArray("itemIds").contains("p6"));
    }
}
