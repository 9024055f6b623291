/*
 * Tests the add-progress form. openDetail signs in and waits for my task's detail. openForm taps
 * the add footer and builds TaskAddActivity from the intent the detail started for a result. row
 * finds a form field by its label and returns the label's parent, which holds the field's
 * controls. The main test fills a required text field, takes a photo through the camera result,
 * picks an address through the address result, then submits. It hands the form's OK back to the
 * detail by hand and checks that the new entry shows there. The second test submits an empty form
 * and expects the first empty required field to be named.
 */
package cn.zj189.cloudsale.module.task.taskadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.task.Screens;
import cn.zj189.cloudsale.module.task.taskaccuratedetail.TaskAccurateDetailActivity;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Adding a progress entry from my task's detail: the task's own fields, a photo upload and an address. */
public class TaskAddActivityTest extends BackendTest {

    /**
     * Lays the screen out first so find sees the rows. The label's parent is the row holding the
     * field's controls.
     */
    private static View row(Activity screen, String name) {
        Screens.texts(screen);
        return (View) Screens.find(screen.getWindow().getDecorView(), name).getParent();
    }

    /**
     * Robolectric only records the detail's for-result intent, so the form is started from that
     * intent by hand. It is ready once the "现场照片" field is shown.
     */
    private static TaskAddActivity openForm(TaskAccurateDetailActivity detail) {
        View footer = (View) Screens.find(detail.getWindow().getDecorView(), "添加任务进度").getParent();
        footer.performClick();
        ShadowActivity.IntentForResult add = shadowOf(detail).getNextStartedActivityForResult();
        TaskAddActivity form = Screens.start(TaskAddActivity.class, add.intent);
        Screens.waitFor(form, "现场照片");
        return form;
    }

    /**
     * Unlike the detail test, this start sets no isDistribute extra.
     */
    private TaskAccurateDetailActivity openDetail() {
        signIn();
        TaskAccurateDetailActivity detail = Screens.start(TaskAccurateDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskAccurateDetailActivity.class)
                        .putExtra("missionId", "mm1").putExtra("masterId", "m2").putExtra("status", 0));
        Screens.waitFor(detail, "已电话联系，客户有意向");
        return detail;
    }

    @Test
    public void filledFormWithPhotoAndAddressIsSavedAndShownOnTheTask() throws IOException {
        // Camera permission is granted up front so tapping "拍照" goes straight to the camera
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TaskAccurateDetailActivity detail = openDetail();
        TaskAddActivity form = openForm(detail);
        ((EditText) row(form, "跟进结果").findViewById(R.id.edt_param)).setText("客户同意下周上门安装");

        row(form, "现场照片").findViewById(R.id.txt_param).performClick();
        Screens.tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        // The form's fragment lives in R.id.content and holds the path the photo is read from.
        TaskAddFragment fragment = (TaskAddFragment) form.getSupportFragmentManager().findFragmentById(R.id.content);
        // A small file is written at the fragment's photo path before the result arrives. The OK
        // result below carries no data, so the photo is read from that path.
        try (FileOutputStream photo = new FileOutputStream(fragment.getPhotoPath())) {
            photo.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The picture becomes visible once the photo's upload has finished.
        Waits.until("uploaded photo", 10000, () -> row(form, "现场照片").findViewById(R.id.img_picture).getVisibility() == View.VISIBLE);

        row(form, "上门地址").findViewById(R.id.txt_param).performClick();
        ShadowActivity.IntentForResult address = shadowOf(form).getNextStartedActivityForResult();
        // The address result carries JSON parts that the form joins in order: province, city,
        // area, street, detail. Here that gives "浙江省杭州市西湖区文三路1号".
        shadowOf(form).receiveResult(address.intent, Activity.RESULT_OK, new Intent().putExtra("DETAIL_ADDRESS",
                "{\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\",\"street\":\"文三路\",\"detail\":\"1号\"}"));
        Screens.waitFor(form, "浙江省杭州市西湖区文三路1号");

        form.findViewById(R.id.btn_submit).performClick();
        // Saving finishes the form with a "保存成功" toast and RESULT_OK.
        Waits.until("saved", 10000, form::isFinishing);
        assertEquals("保存成功", Screens.toast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // the task screen reloads on that result
        shadowOf(detail).receiveResult(new Intent(detail, TaskAddActivity.class), Activity.RESULT_OK, null);
        Screens.waitFor(detail, "客户同意下周上门安装");
        Screens.waitFor(detail, "浙江省杭州市西湖区文三路1号");
    }

    @Test
    public void emptyRequiredFieldIsNamedAndNothingIsSaved() {
        TaskAddActivity form = openForm(openDetail());
        form.findViewById(R.id.btn_submit).performClick();
        // The toast names the empty required field, and the form stays open.
        Waits.until("toast", 5000, () -> "跟进结果为必填项".equals(Screens.toast()));
        assertFalse(form.isFinishing());
    }
}
