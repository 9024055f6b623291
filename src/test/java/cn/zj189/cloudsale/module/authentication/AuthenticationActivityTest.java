/*
 * Reaches the authentication screen from the toolbox the way a user would. It then decodes the QR
 * code bitmap with ZXing and checks that it encodes the face verification URL given by
 * HtmlUrlUtils.
 */
package cn.zj189.cloudsale.module.authentication;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.main.MainActivity;
import cn.zj189.cloudsale.module.main.MainTabs;
import cn.zj189.cloudsale.module.toolbox.ToolBoxFragmentTest;
import cn.zj189.cloudsale.util.HtmlUrlUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The real-person authentication QR code, from the toolbox's 实人认证. */
public class AuthenticationActivityTest extends BackendTest {

    @Test
    public void qrCodeCarriesTheFaceVerificationPage() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 1 holds the toolbox pager, and the entry is found by its label through the toolbox
        // test's helper.
        MainTabs.select(main, 1);
        View tools = main.findViewById(R.id.pagersMainManager);
        Waits.until("the toolbox entry", 5000, () -> ToolBoxFragmentTest.item(tools, "实人认证") != null);
        ToolBoxFragmentTest.item(tools, "实人认证").performClick();
        // The intent started from the toolbox is replayed into a freshly built
        // AuthenticationActivity.
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class, Waits.nextStarted(main, 2000)).setup().get();
        // The code is read from the ImageView, whose drawable must be a BitmapDrawable for the
        // cast to succeed.
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.qrCode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // getPixels fills one ARGB int per pixel, row by row, with a stride equal to the width,
        // which is the layout RGBLuminanceSource expects.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the luminance into black and white before QRCodeReader decodes the
        // text.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(HtmlUrlUtils.getURL_HD_Verify_Face(), text);
    }
}
