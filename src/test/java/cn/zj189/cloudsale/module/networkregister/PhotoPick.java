package cn.zj189.cloudsale.module.networkregister;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.module.ordermanage.OrderRows;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.Supplier;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Test helper: choosing "from the album" in the photo dialog, then the album's and the crop app's answers. */
final class PhotoPick {

    private PhotoPick() {
    }

    /** Picks a small picture from the album; the crop app writes it to cropPath. */
    static void fromAlbum(Activity screen, String cropPath) throws IOException, ReflectiveOperationException {
        fromAlbum(screen, () -> cropPath, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
    }

    /** Picks the picture from the album; the crop app writes it to the crop path (asked for once picked). */
    static void fromAlbum(Activity screen, Supplier<String> cropPath, Bitmap picture) throws IOException, ReflectiveOperationException {
        sameFilesFolder();
        OrderRows.row(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView(), 1).performClick();
        File album = jpeg(FilesPath.PHOTO_DIR + "album.jpg", picture);
        answer(screen, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(album)));
        jpeg(cropPath.get(), picture);
        answer(screen, "com.android.camera.action.CROP", null);
    }

    /**
     * FilesPath keeps the files folder of the first test that used it and FileProvider its roots
     * (both static, unlike a test's folders): this test gets that same folder, and FileProvider
     * reads its roots again.
     */
    private static void sameFilesFolder() throws ReflectiveOperationException {
        String photos = FilesPath.PHOTO_DIR;
        ShadowEnvironment.setExternalStoragePublicDirectory(Paths.get(photos.substring(0, photos.indexOf("/Android/data/"))));
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static void answer(Activity screen, String action, Intent data) {
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        Waits.until(action, 5000, () -> (request[0] = shadowOf(screen).getNextStartedActivityForResult()) != null
                && action.equals(request[0].intent.getAction()));
        shadowOf(screen).receiveResult(request[0].intent, Activity.RESULT_OK, data);
    }

    private static File jpeg(String path, Bitmap picture) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
