/*
 * Drives the business card screen. On open it starts the product picker, shows eight built-in
 * templates plus three server backgrounds, fills the sales name and draws a readable QR code.
 * Sharing before any pick gives a toast. Returning p1 and p2 from the picker makes the backend
 * store a collection, whose id then appears as the products parameter of shareUrlMobile. Popup
 * entry 1 opens that link; once no dialog is showing, the second template is picked and its page
 * must show the name.
 */
package cn.zj189.cloudsale.module.personalcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.poster.Dialogs;
import cn.zj189.cloudsale.module.poster.FilesBackendTest;
import cn.zj189.cloudsale.module.productpicker.ProductPickerActivity;
import cn.zj189.cloudsale.module.qrcode.QrImages;

import com.alibaba.fastjson.JSONObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My business card: backgrounds from the server, my card, and a link made of the products I pick. */
public class PersonalCardActivityTest extends FilesBackendTest {

    @Test
    public void cardShowsMineAndPickedProductsMakeItsLink() {
        signIn();
        PersonalCardActivity card = Robolectric.buildActivity(PersonalCardActivity.class).setup().get();
        // The picker intent is kept because its result is delivered later through receiveResult.
        Intent picker = Waits.nextStarted(card, 10000);
        assertEquals(ProductPickerActivity.class.getName(), picker.getComponent().getClassName());
        // eight built-in templates, then the three card backgrounds (ads of type 3)
        RecyclerView strip = card.findViewById(R.id.rv_personal_card_template);
        assertEquals(8 + 3, strip.getAdapter().getItemCount());
        Waits.until("my card", 10000, () -> card.findViewById(R.id.tv_sales_name) != null
                && "王晓明".equals(((TextView) card.findViewById(R.id.tv_sales_name)).getText().toString()));
        Waits.until("the card's code", 10000, () -> QrImages.read((ImageView) card.findViewById(R.id.iv_qrcode)) != null);

        card.findViewById(R.id.common_tool_bar_menu_icon).performClick();
        // Popup entry 2 is tried before any products are picked, so it stops at the no-products
        // toast.
        Dialogs.popup(2);
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());

        shadowOf(card).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selected_id_json", "[\"p1\",\"p2\"]"));
        Waits.until("the collection", 10000, () -> card.shareUrlMobile.contains("products="));
        // The first stored collection is the one this pick created, so its id must appear in the
        // link followed by &.
        JSONObject collection = server.collection("bizCardCollections").getJSONObject(0);
        assertEquals("[\"p1\",\"p2\"]", collection.getString("productIds"));
        assertEquals("u1001", collection.getString("salesId"));
        assertTrue(card.shareUrlMobile, card.shareUrlMobile.contains("products=" + collection.getString("collectionId") + "&"));

        card.findViewById(R.id.common_tool_bar_menu_icon).performClick();
        Dialogs.popup(1);
        // Popup entry 1 starts a screen whose KEY_WEB_URL is that same mobile link.
        assertEquals(card.shareUrlMobile, Waits.nextStarted(card, 5000).getStringExtra("KEY_WEB_URL"));

        // the pages' codes of the new link: their wait dialogs keep a user from the strip until then
        Waits.until("the codes", 10000, () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // the second built-in template takes the first page, with my card on it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // frames are drawn
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The first page is cast to PersonalCardFragment5, the fragment the second template puts
        // there; the wait reads the name once its view exists.
        PersonalCardFragment5 template = (PersonalCardFragment5) card.pages.get(0);
        Waits.until("the template", 5000, () -> template.getView() != null && "王晓明".equals(
                ((TextView) template.getView().findViewById(R.id.tv_sales_name)).getText().toString()));
    }
}
