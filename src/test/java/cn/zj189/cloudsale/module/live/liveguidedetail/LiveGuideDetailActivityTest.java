/*
 * Drives the supervision-template detail screen against the backend. It opens template 61 with a
 * two-entry "json" extra, waits for the existing feedback, and follows the upload button to the
 * upload screen. The upload form is first submitted empty to check the refusal. Each of its two
 * rows then gets a photo through a camera result followed by a crop result; the test writes both
 * files itself at the paths the fragment exposes. After a description is typed and saved, the
 * feedback list is fetched straight from the backend to confirm what was stored.
 */
package cn.zj189.cloudsale.module.live.liveguidedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.live.liveguideupload.LiveGuideUploadActivity;
import cn.zj189.cloudsale.module.live.liveguideupload.LiveGuideUploadFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A supervision template's feedback list, then uploading one photo per row with a text. */
public class LiveGuideDetailActivityTest extends BackendTest {

    @Test
    public void showsFeedbackAndUploadsPhotosWithText() throws IOException {
        signIn();
        // as a tap on the template row builds it (the live tab's guide page)
        Intent intent = new Intent().putExtra("templateId", 61).putExtra("title", "门店陈列督导")
                .putExtra("json", "[\"\",\"\"]");
        // setup() takes the screen through create, start and resume, so its feedback request is
        // already out before the wait below.
        LiveGuideDetailActivity detail = Robolectric.buildActivity(LiveGuideDetailActivity.class, intent).setup().get();
        // The feedback arrives asynchronously, so the name check that follows runs only after this
        // text has appeared.
        Waits.until("the feedback", 10000, () -> ScreenTexts.shows(detail, "陈列已完成"));
        assertTrue(ScreenTexts.shows(detail, "陈晨"));

        detail.findViewById(R.id.detail_upload).performClick();
        // The upload screen is built from the intent the detail started within 2 s, so it receives
        // whatever extras the detail put in it.
        LiveGuideUploadActivity upload = Robolectric.buildActivity(LiveGuideUploadActivity.class,
                Waits.nextStarted(detail, 2000)).setup().get();
        // Saving with no photo and no text must be refused with the toast checked next.
        upload.findViewById(R.id.common_tool_bar_menu_text).performClick();
        assertEquals("请填写完整资料", ShadowToast.getTextOfLatestToast());

        LiveGuideUploadFragment form = upload.findFragment(R.id.live_guide_upload_container);
        ShadowActivity shadow = shadowOf(upload);
        // Rows 0 and 1 each need their own camera and crop round trip before the form is complete.
        for (int row = 0; row < 2; row++) {
            RecyclerView rows = upload.findViewById(R.id.live_guide_upload_images);
            ScreenTexts.of(upload);
            rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.guide_upload_button).performClick();
            // The row's button starts the camera for a result. The test answers it itself, so the
            // photo file must exist at getPhotoPath() before RESULT_OK is delivered.
            ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
            write(form.getPhotoPath());
            shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
            // The camera result in turn starts a crop, whose output file is likewise written
            // before its result is delivered.
            ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
            write(form.getCropPhotoPath());
            shadow.receiveResult(crop.intent, Activity.RESULT_OK, null);
            // The lambda needs an effectively final copy of the loop counter.
            final int shown = row;
            // A row counts as filled once its image view is visible.
            Waits.until("photo " + row, 10000, () -> ScreenTexts.of(upload) != null && rows.findViewHolderForAdapterPosition(shown)
                    .itemView.findViewById(R.id.guide_upload_image).getVisibility() == View.VISIBLE);
        }
        ((EditText) upload.findViewById(R.id.live_guide_upload_desc)).setText("端架已补货");
        upload.findViewById(R.id.common_tool_bar_menu_text).performClick();
        Waits.until("saved", 10000, () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(upload.isFinishing());

        // Reads the feedback list with the session token and takes the first entry as the one just
        // saved, which must carry the signed-in seller's name.
        JSONObject mine = JSON.parseObject(post("/livesupervision/feedback/list",
                "{\"lastTimeStamp\":-1,\"offset\":20,\"templateId\":61}", SKApplication.getToken()))
                .getJSONArray("result").getJSONObject(0);
        assertEquals("端架已补货", mine.getString("descr"));
        assertEquals("王晓明", mine.getString("salesName"));
        // Material index 1 is the second uploaded photo, whose URL must lie under the backend's
        // /files path.
        assertTrue(mine.getJSONArray("materials").getString(1).startsWith(server.getUrl() + "/files/"));
    }

    /**
     * Writes an 8×8 JPEG at quality 80, so the screen finds a readable image where it expects
     * camera or crop output. try-with-resources closes the stream.
     */
    private static void write(String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
    }
}
