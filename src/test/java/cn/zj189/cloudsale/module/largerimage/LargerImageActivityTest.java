/*
 * Opens the picture viewer on two generated PNG files at index 1, then saves the shown picture and
 * shares it. The helper writes real images into the app's file directory. The save is awaited
 * first through its toast and then until its Rx worker thread has ended. The share is read as a
 * chooser recorded on the application.
 */
package cn.zj189.cloudsale.module.largerimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.module.poster.FilesBackendTest;
import cn.zj189.cloudsale.util.FileUtils;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The viewer opens at the tapped picture, saves it to the album and shares it. */
public class LargerImageActivityTest extends FilesBackendTest {

    /**
     * Creates the directory first, then writes a 40 by 30 PNG and returns its absolute path, which
     * the viewer receives inside a JSON list.
     */
    private static String picture(String name) throws IOException {
        FileUtils.createDir(FilesPath.FILE_DIR);
        File file = new File(FilesPath.FILE_DIR, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void opensAtTappedPictureSavesAndShares() throws IOException {
        signIn();
        String second = picture("b.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LargerImageActivity.class)
                .putExtra("KEY_LARGER_IMAGE_PATHS", JSON.toJSONString(Arrays.asList(picture("a.png"), second)))
                .putExtra("KEY_LARGER_IMAGE_INDEX", 1);
        LargerImageActivity viewer = Robolectric.buildActivity(LargerImageActivity.class, intent).setup().get();
        Waits.until("the pages", 5000, () -> viewer.findViewById(R.id.view_pager) != null);
        // Index 1 in the extra puts the pager on the second page, the b.png picture.
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.view_pager)).getCurrentItem());

        viewer.findViewById(R.id.common_tool_bar_menu2_text).performClick();
        // The saved copy is named after the hash code of the source path plus .png in the photo
        // directory, so saving the same path again gives the same name.
        File saved = new File(FilesPath.PHOTO_DIR, second.hashCode() + ".png");
        Waits.until("the saved toast", 10000, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(saved.getAbsolutePath()));
        assertTrue(saved.isFile());
        // Waits until no live thread has a name starting with RxNewThreadScheduler, so the save
        // work has ended before the share step and before the test finishes.
        Waits.until("the saving thread to end", 5000, () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().startsWith("RxNewThreadScheduler")));

        viewer.findViewById(R.id.common_tool_bar_menu_icon).performClick();
        // The share start is read from the application's shadow, not the activity's.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent, and that inner intent carries the image MIME
        // type.
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }
}
