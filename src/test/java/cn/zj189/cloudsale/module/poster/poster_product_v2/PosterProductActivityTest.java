/*
 * Starts the product poster with SHARE, shaped like what a product page sends, and waits for a
 * short-link QR code on the current page. It then uses the sales text to choose several products.
 * The picker intent is answered with two ids and a picture, after which the screen stores a
 * collection on the test server and redraws the code; productUrl must carry that collection's id.
 * Paging right four times reaches the card page, which shows the signed-in name, hides the email
 * row, and saves to the album once the question is confirmed.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.poster.Dialogs;
import cn.zj189.cloudsale.module.poster.FilesBackendTest;
import cn.zj189.cloudsale.module.qrcode.QrImages;

import com.afollestad.materialdialogs.DialogAction;
import com.alibaba.fastjson.JSONObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The product poster: the page's code, products picked for it, my card page, saved to the album. */
public class PosterProductActivityTest extends FilesBackendTest {

    /** What a product page hands over when its poster is shared (ShareListenerImpl.sharePoster). */
    private static final String SHARE = "{\"name\":\"千兆宽带包年\",\"url\":\"http://h5.example/zjyx/product.html?pid=1\","
            + "\"productId\":\"1\",\"productType\":\"product\",\"imageList\":[\"/pictures/p1.jpg\"]}";

    /**
     * Decodes the QR view of whichever page is current, and the waits poll it until it is non-null
     * or differs from an earlier value.
     */
    private static String code(PosterProductActivity screen) {
        return QrImages.read((ImageView) screen.getCurrentFragment().getView().findViewById(R.id.ppc_qr_code_view));
    }

    @Test
    public void pickedProductsMakeTheCodeAndCardPageShowsMyCard() {
        signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PosterProductActivity.start(host, SHARE);
        PosterProductActivity screen = Robolectric.buildActivity(PosterProductActivity.class, Waits.nextStarted(host, 5000)).setup().get();
        Waits.until("the page's code", 10000, () -> screen.getCurrentFragment().getView() != null && code(screen) != null);
        String first = code(screen);
        // Passing the decoded text as the message makes a failing assertion print what was read.
        assertTrue(first, first.startsWith("http://v7.ink/"));

        screen.findViewById(R.id.ppc_sales_text).performClick();
        Dialogs.choose("选择多个商品");
        Intent picker = shadowOf(screen).getNextStartedActivity();
        // The picker is asked to allow at most six products.
        assertEquals(6, picker.getIntExtra("maxSelected", 0));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("selected_id_json", "[\"p1\",\"p2\"]").putExtra("selected_image_list_json", "[\"/pictures/p2.jpg\"]"));
        // The code changes only after the picked products are turned into a collection link, so
        // waiting for a value other than the first marks that step as done.
        Waits.until("the collection's code", 10000, () -> !first.equals(code(screen)));
        // Reads the first entry in the server's bizCardCollections store, whose collectionId must
        // appear in the products parameter of the link.
        JSONObject collection = server.collection("bizCardCollections").getJSONObject(0);
        assertTrue(screen.productUrl, screen.productUrl.contains("products=" + collection.getString("collectionId")));

        // Four taps move from page 0 to page 4.
        for (int page = 1; page < 5; page++) { // to the last page, the card
            screen.findViewById(R.id.right_handle_img).performClick();
        }
        View card = screen.getCurrentFragment().getView();
        Waits.until("my card", 10000, () -> "王晓明".equals(((TextView) card.findViewById(R.id.poster_card_name)).getText().toString()));
        assertEquals(View.VISIBLE, card.findViewById(R.id.cl_poster_card_phone).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.cl_poster_card_email).getVisibility()); // hidden in my card settings

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // frames are drawn
        screen.findViewById(R.id.common_tool_bar_menu2_text).performClick();
        // The save question may show only after some work finishes, so the wait checks both that a
        // dialog is showing and that its text is the save question.
        Waits.until("the save question", 10000, () -> Dialogs.latest().isShowing()
                && String.valueOf(Dialogs.latest().getContentView().getText()).contains("是否保存海报进相册"));
        Dialogs.latest().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("保存海报成功", ShadowToast.getTextOfLatestToast());
    }
}
