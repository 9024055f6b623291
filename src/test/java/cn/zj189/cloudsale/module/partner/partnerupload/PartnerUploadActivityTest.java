/*
 * Runs the photo flow of the upload screen for partner u2001, who starts with an empty photo list.
 * Tapping the first grid cell and the first dialog item starts the camera for a result. The test
 * writes a JPEG to the fragment's image path and returns OK, then does the same for the crop
 * request at the temp path. After the upload the adapter holds two entries, the uploaded file URL
 * first. Deleting it through the confirm dialog leaves one entry, and the backend's partner
 * details then list no photo URLs.
 */
package cn.zj189.cloudsale.module.partner.partnerupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A partner's authorization photos: take one with the camera, crop, upload; then delete it. */
public class PartnerUploadActivityTest extends BackendTest {

    @Test
    public void takesUploadsAndDeletesAPhoto() throws IOException {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // as PartnerUploadActivity.start builds it from the partner detail
        Intent intent = new Intent().putExtra("id", "u2001").putExtra("json", "[]");
        PartnerUploadActivity screen = Robolectric.buildActivity(PartnerUploadActivity.class, intent).setup().get();
        Waits.until("the photo grid", 5000, () -> screen.findViewById(R.id.upload_list) != null);
        RecyclerView grid = screen.findViewById(R.id.upload_list);
        ScreenTexts.of(screen);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ScreenTexts.clickDialogItem(0);

        // the camera writes its photo, then the crop app its crop
        PartnerUploadFragment fragment = screen.findFragment(R.id.partner_upload_content);
        ShadowActivity shadow = shadowOf(screen);
        // Intents started for a result are taken in order: the camera's now, and the crop's only
        // after the camera result is received.
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        // The file must exist at the fragment's image path before the OK result is delivered.
        write(fragment.getImagePath());
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        write(fragment.getTempImagePath());
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, null);

        // The size is 2 after one photo and 1 after that photo is deleted, so the adapter keeps
        // one entry besides the photos.
        Waits.until("the uploaded photo", 10000, () -> fragment.adapter.getData().size() == 2);
        String url = fragment.adapter.getData().get(0);
        assertTrue(url, url.startsWith(server.getUrl() + "/files/"));

        ScreenTexts.of(screen);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ufi_del_btn).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Waits.until("the photo removed", 10000, () -> fragment.adapter.getData().size() == 1);
        // the partner's detail no longer lists it
        String detail = post("/partner/details", "{\"userId\":\"u2001\"}", SKApplication.getToken());
        assertEquals(0, JSON.parseObject(detail).getJSONObject("result").getJSONObject("user")
                .getJSONArray("photoUrls").size());
    }

    /**
     * Writes a 40 by 30 RGB image, all black since a new BufferedImage starts at zero, as a JPEG
     * file at the path.
     */
    private static void write(String path) throws IOException {
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(path));
    }
}
