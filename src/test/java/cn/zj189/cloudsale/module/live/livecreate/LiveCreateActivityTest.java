/*
 * Fills in the live-room form and checks that commit without a cover is refused. It then feeds the
 * camera and crop steps by writing small JPEG files where the screen expects them and returning
 * RESULT_OK for each. After waiting for the cover upload, it commits. Finally it checks the room
 * JSON passed to the next screen, the server's stored rooms and the seller's room list for the
 * title, the seller, the time and the uploaded image.
 */
package cn.zj189.cloudsale.module.live.livecreate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.live.livetrain.LiveTrainActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Create a live room: cover from the camera (cropped, uploaded), title; the new room opens. */
public class LiveCreateActivityTest extends BackendTest {

    @Test
    public void uploadsTheCoverCreatesTheRoomAndOpensIt() throws IOException {
        signIn();
        // The camera is granted before any cover is chosen, as the camera path below needs it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LiveCreateActivity form = Robolectric.buildActivity(LiveCreateActivity.class).setup().get();
        Waits.until("the form", 5000, () -> form.findViewById(R.id.et_title) != null);
        ((EditText) form.findViewById(R.id.et_title)).setText("五月宽带促销");
        ((TextView) form.findViewById(R.id.tv_live_time)).setText("2027-05-01 20:00:00");
        form.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择直播头像", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.ll_live_image).performClick();
        // Item 0 is expected to start the camera, which is read next as a start-for-result.
        ScreenTexts.clickDialogItem(0);
        ShadowActivity shadow = shadowOf(form);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        // The photo must exist at the fragment's path before the camera result is delivered, since
        // the screen carries on from that file to the crop step.
        File photo = new File(((LiveCreateFragment) form.findFragment(R.id.content_frame)).getPhotoPath());
        write(photo);
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // The crop output is expected beside the photo, named crop_ plus the photo's name, and is
        // written before the crop result is delivered.
        write(new File(photo.getParent(), "crop_" + photo.getName()));
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, null);
        // Taken right after the crop result, this is the upload's loading dialog; its closing
        // marks the end of the upload.
        Dialog loading = ShadowDialog.getLatestDialog();
        Waits.until("the cover uploaded", 10000, () -> !loading.isShowing());

        form.findViewById(R.id.btn_commit).performClick();
        Intent next = Waits.nextStarted(form, 10000);
        assertEquals(LiveTrainActivity.class.getName(), next.getComponent().getClassName());
        JSONObject room = JSON.parseObject(next.getStringExtra("json"));
        assertEquals("五月宽带促销", room.getString("title"));
        assertEquals("u1001", room.getString("salesId"));
        JSONArray rooms = server.collection("liveRooms");
        // The newest room is the last entry in the collection, and it keeps the typed time as its
        // expiry.
        assertEquals("2027-05-01 20:00:00", rooms.getJSONObject(rooms.size() - 1).getString("expireTime"));
        // The cover was uploaded to the test server, so its address starts with the server's
        // /files/ path.
        assertTrue(room.getString("roomImage").startsWith(server.getUrl() + "/files/"));
        assertTrue(form.isFinishing());
        // the seller's room list now holds it
        assertTrue(post("/liveshow/room/list", "{\"lastTimeStamp\":-1,\"offset\":20,\"salesId\":\"u1001\"}",
                SKApplication.getToken()).contains("五月宽带促销"));
    }

    /**
     * Writes an 8 by 8 bitmap as a JPEG at quality 80, replacing any existing file at that path.
     */
    private static void write(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
    }
}
