/*
 * Drives the QR code preview screen through CommonsUtils.createQrCode, which starts it from a host
 * activity; open then builds the screen from that Intent. The first test reads the drawn code back
 * with QrImages and expects a shortened link. It then saves the picture to the photo folder under
 * the URL-encoded title and checks the share menu's chooser. The second test stops the backend
 * first and expects the code to carry the full link.
 */
package cn.zj189.cloudsale.module.createqrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.module.poster.FilesBackendTest;
import cn.zj189.cloudsale.module.qrcode.QrImages;
import cn.zj189.cloudsale.util.CommonsUtils;

import java.io.File;
import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A link opened as a QR code preview is shortened, drawn as a code, saved as a JPEG and shared. */
public class CreateQrCodeActivityTest extends FilesBackendTest {

    private static final String LINK = "http://h5.example/zjyx/product.html?pid=p1";

    private CreateQrCodeActivity open() {
        // A bare Activity serves as host, because only the Intent it starts is used.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonsUtils.createQrCode(host, "千兆宽带包年", LINK, "", true, 0);
        Intent next = Waits.nextStarted(host, 5000);
        return Robolectric.buildActivity(CreateQrCodeActivity.class, next).setup().get();
    }

    @Test
    public void linkIsShortenedDrawnAndSaved() {
        signIn();
        CreateQrCodeActivity screen = open();
        ImageView code = screen.findViewById(R.id.activity_create_qr_code_key);
        // The code is drawn after the link is shortened, so the test waits until the image reads
        // back.
        Waits.until("the code", 10000, () -> QrImages.read(code) != null);
        assertTrue(QrImages.read(code), QrImages.read(code).startsWith("http://v7.ink/"));
        assertEquals("千兆宽带包年", ((TextView) screen.findViewById(R.id.activity_create_qr_code_goods_title)).getText().toString());

        screen.findViewById(R.id.activity_create_qr_code_save).performClick();
        // The file name is the URL-encoded title plus .jpg, so the non-ASCII title maps to an
        // escaped name.
        assertTrue(new File(FilesPath.PHOTO_DIR, URLEncoder.encode("千兆宽带包年") + ".jpg").isFile());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.common_tool_bar_menu_icon).performClick();
        // The share button must start a chooser that wraps an Intent carrying a stream extra.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void unreachableLinkServiceStillDrawsTheFullLink() {
        signIn();
        // With the server stopped, shortening cannot succeed, and the screen is expected to draw
        // the link unchanged.
        server.stop();
        CreateQrCodeActivity screen = open();
        ImageView code = screen.findViewById(R.id.activity_create_qr_code_key);
        Waits.until("the code", 10000, () -> QrImages.read(code) != null);
        assertEquals(LINK, QrImages.read(code));
    }
}
