/*
 * Each test opens a bare host, starts the scanner through CommonsUtils.toQrcodeScanner, and taps
 * the camera button. It answers the image-capture intent with a bitmap in the data extra. A photo
 * built by QrCodeEncoder from known text must finish the scanner with RESULT_OK and that same text
 * in the result extra. A blank bitmap must instead keep the scanner open and show a not-recognised
 * toast.
 */
package cn.zj189.cloudsale.module.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.util.CommonsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The scanner reads the code in a photo taken with the camera app and returns its text. */
public class CaptureActivityTest extends BackendTest {

    /**
     * The helper checks that the camera tap really fires ACTION_IMAGE_CAPTURE before delivering
     * the photo as that activity's result.
     */
    private CaptureActivity scanPhoto(Bitmap photo) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonsUtils.toQrcodeScanner(host);
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, Waits.nextStarted(host, 5000)).setup().get();
        scanner.findViewById(R.id.capture_camera).performClick();
        Intent camera = shadowOf(scanner).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(scanner).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        return scanner;
    }

    @Test
    public void codeInPhotoIsReturned() throws Exception {
        // The photo is a 300-pixel QR bitmap of a known string, so the returned text can be
        // compared exactly.
        CaptureActivity scanner = scanPhoto(QrCodeEncoder.encode("SK-PROFILE:u2001", 300, false));
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("SK-PROFILE:u2001", shadowOf(scanner).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void photoWithoutCodeKeepsScanning() {
        // An all-blank 300 by 300 bitmap contains no code, so the scanner must stay open instead
        // of returning a result.
        CaptureActivity scanner = scanPhoto(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        assertFalse(scanner.isFinishing());
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());
    }
}
