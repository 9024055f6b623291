/*
 * Checks the mini-program code screen in two cases. With a code image already saved under the user
 * folder, the screen shows it, and the toolbar menu shares it through a chooser carrying an image
 * stream. With that file deleted, the screen must both show a code and write the file. Both tests
 * use the same file name built from the company id c100, so they point at one path.
 */
package cn.zj189.cloudsale.module.miniprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.module.poster.FilesBackendTest;
import cn.zj189.cloudsale.module.qrcode.QrCodeEncoder;
import cn.zj189.cloudsale.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The company's mini-program code: fetched and kept on a first visit; the kept one shown and shared. */
public class MiniProgramActivityTest extends FilesBackendTest {

    @Test
    public void keptCodeIsShownAndShared() throws Exception {
        signIn();
        // The user folder may not exist in a fresh test, and the FileOutputStream below needs it.
        FileUtils.createDir(FilesPath.USER_DIR);
        File kept = new File(FilesPath.USER_DIR, "c100_mp_qrcode.jpg");
        try (FileOutputStream out = new FileOutputStream(kept)) {
            // Any valid image works as the kept file, so a locally encoded 280-pixel code is
            // written as a full-quality JPEG.
            QrCodeEncoder.encode("/pages/index/index?companyId=c100", 280, false).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        MiniProgramActivity screen = Robolectric.buildActivity(MiniProgramActivity.class).setup().get();
        ImageView code = screen.findViewById(R.id.qrcode_image);
        Waits.until("the code", 10000, () -> code.getDrawable() != null);

        screen.findViewById(R.id.common_tool_bar_menu_icon).performClick();
        // The share is sent as a chooser that wraps the real send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertNotNull((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void firstVisitFetchesTheCodeAndKeepsIt() {
        signIn();
        File kept = new File(FilesPath.USER_DIR, "c100_mp_qrcode.jpg");
        // delete returns false when the file is already absent, which is fine, since the test only
        // needs it gone.
        kept.delete();
        MiniProgramActivity screen = Robolectric.buildActivity(MiniProgramActivity.class).setup().get();
        ImageView code = screen.findViewById(R.id.qrcode_image);
        // The wait is longer than the others because both the displayed image and the written file
        // must appear.
        Waits.until("the fetched code, kept for the next visit", 20000, () -> code.getDrawable() != null && kept.exists());
    }
}
