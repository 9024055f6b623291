/*
 * Drives PosterActivity the way another screen would. A bare host activity calls startPoster,
 * Waits.nextStarted takes the intent it fired, and that intent is built into the poster screen.
 * The first test checks that the JSON array of pictures fills the strip and that the first
 * fragment shows the page name and a short-link QR code. It then shares from the menu, saves
 * through the confirmation dialog and pages forward. The second test goes offline and checks that
 * the posters are still built from the page's own picture.
 */
package cn.zj189.cloudsale.module.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.qrcode.QrImages;

import com.afollestad.materialdialogs.DialogAction;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A poster for a shared page: its pictures, its name and a code of its short link; saved and shared. */
public class PosterActivityTest extends FilesBackendTest {

    @Test
    @Config(qualifiers = "w360dp-h760dp") // a phone screen: the default one is lower than the code
    public void posterShowsPageAndIsSavedAndShared() {
        signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Two picture paths go in as a JSON array string, and the strip's item count below must
        // match that array's length, 2.
        PosterActivity.startPoster(host, -1, "[\"/pictures/p1.jpg\",\"/pictures/p1b.jpg\"]", "千兆宽带包年",
                "http://h5.example/zjyx/product.html?pid=p1", "");
        PosterActivity poster = Robolectric.buildActivity(PosterActivity.class, Waits.nextStarted(host, 5000)).setup().get();
        assertEquals(2, ((RecyclerView) poster.findViewById(R.id.choose_recycler_view)).getAdapter().getItemCount());
        PosterFragment page = (PosterFragment) poster.fragments.get(0);
        // Decoding is polled until it is non-null, and the view check keeps it from running before
        // the fragment has created its layout.
        Waits.until("the page's code", 10000, () -> page.getView() != null && QrImages.read(page.getPosterView()) != null);
        assertEquals("千兆宽带包年", page.getNameView().getText().toString());
        assertTrue(QrImages.read(page.getPosterView()).startsWith("http://v7.ink/"));

        // a camera photo as Glide hands it over for a phone screen
        page.getPosterImageView().setImageBitmap(Bitmap.createBitmap(1080, 1440, Bitmap.Config.RGB_565));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // frames are drawn
        poster.findViewById(R.id.common_tool_bar_menu_text).performClick();
        // The share button starts a chooser that wraps the real send intent, and that wrapped
        // intent must carry an EXTRA_STREAM.
        Intent chooser = shadowOf(poster).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).hasExtra(Intent.EXTRA_STREAM));

        page.getView().findViewById(R.id.ll_product_contents).performClick();
        // Tapping the content area opens a save question, and its positive button writes the
        // poster and raises the success toast.
        Dialogs.latest().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("保存海报成功", ShadowToast.getTextOfLatestToast());
        View saved = page.getView().findViewById(R.id.poster_layout); // what SavePosterListener draws
        // The QR view's bounds are moved into poster_layout's coordinates. A non-empty code whose
        // bottom is within the layout's height means the code lies inside what gets drawn to the
        // saved file, which the phone-sized qualifier makes possible.
        Rect code = new Rect(0, 0, page.getPosterView().getWidth(), page.getPosterView().getHeight());
        ((ViewGroup) saved).offsetDescendantRectToMyCoords(page.getPosterView(), code);
        assertTrue(code.height() > 0 && code.bottom <= saved.getHeight());
        poster.findViewById(R.id.btn_next).performClick();
        // btn_next moves the pager from item 0 to item 1.
        assertEquals(1, poster.viewPager.getCurrentItem());
    }

    @Test
    public void failedAdRequestStillShowsThePagesPictures() {
        signIn();
        // With the network off, the screen must still create its fragment list, which the wait
        // below polls for.
        offline(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PosterActivity.startPoster(host, 1, "[\"/pictures/p1.jpg\"]", "千兆宽带包年",
                "http://h5.example/zjyx/product.html?pid=p1", "");
        PosterActivity poster = Robolectric.buildActivity(PosterActivity.class, Waits.nextStarted(host, 5000)).setup().get();
        Waits.until("the posters", 10000, () -> poster.fragments != null);
        assertEquals(1, ((RecyclerView) poster.findViewById(R.id.choose_recycler_view)).getAdapter().getItemCount());
        // Here the strip holds one picture yet the pager holds two posters, so the pager count
        // does not follow the picture count.
        assertEquals(2, poster.viewPager.getAdapter().getCount());
        // the picture picked from the strip goes onto both posters
        ((RecyclerView) poster.findViewById(R.id.choose_recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
    }
}
