/*
 * Exercises the room image screen as the room's lecturer. It waits for the two existing images,
 * then adds a third through the first item of a chooser dialog; the test writes the camera and
 * crop output files itself and answers both results. It then deletes one image from the grid.
 * Progress is judged by the adapter's item count reaching 3 and then 2.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** A room's image materials: the lecturer adds one with the camera and deletes one. */
public class LiveRoomImageActivityTest extends BackendTest {

    @Test
    public void lecturerAddsAndDeletesImages() throws IOException {
        signIn();
        // as the lecturer's room screen starts it (room_info_button, room 1, editable)
        Intent intent = new Intent().putExtra("roomId", 1).putExtra("isShow", true);
        LiveRoomImageActivity screen = Robolectric.buildActivity(LiveRoomImageActivity.class, intent).setup().get();
        // The room starts with two images, and adding and deleting are measured against this
        // count.
        Waits.until("the images", 10000, () -> screen.adapter.getData().size() == 2);

        screen.findViewById(R.id.iv_camera).performClick();
        // The first chooser item leads to the camera request taken next.
        ScreenTexts.clickDialogItem(0);
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        // The image file must exist before RESULT_OK is delivered, because the screen reads it
        // after the camera result.
        write(screen.imagePath());
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        write(screen.cropImagePath());
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, null);
        // After the crop result the list reaches three entries only once the backend has answered
        // the upload.
        Waits.until("the new image", 10000, () -> screen.adapter.getData().size() == 3);
        // newest first: the upload, served by the stand-in
        String added = screen.adapter.getData().get(0).getStorageDomain();
        // The stored domain is the backend's /files URL with no trailing slash.
        assertEquals(server.getUrl() + "/files", added);

        ScreenTexts.of(screen);
        RecyclerView grid = screen.findViewById(R.id.rv_frag_rooms);
        // Deletes position 2, the last of the three; the list going back to two entries shows that
        // the deletion went through.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_item_delete).performClick();
        Waits.until("one image removed", 10000, () -> screen.adapter.getData().size() == 2);
        // The newest image, still at the top, keeps the backend's URL.
        assertTrue(screen.adapter.getData().get(0).getStorageDomain().startsWith(server.getUrl()));
    }

    /**
     * Produces an 8×8 JPEG at quality 80 at the path where the screen expects camera or crop
     * output.
     */
    private static void write(String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
    }
}
