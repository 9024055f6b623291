/*
 * Edits the business card against the files backend. open signs in, builds the editor and waits
 * until the position field shows 客户经理, the value loaded from the server. The full test takes a
 * portrait through camera and crop results fed by shoot, picks a work time, changes the position
 * and saves. It then reads the card back through the SalesBizCard API and checks the position,
 * work time, portrait URL and tags. Without a portrait, save shows a toast and the screen stays
 * open.
 */
package cn.zj189.cloudsale.module.personalcard.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.api.salesbizcard.SalesBizCard;
import cn.zj189.cloudsale.api.salesbizcard.SalesBizCardParams;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.model.SalesBizCardDetailModel;
import cn.zj189.cloudsale.module.poster.Dialogs;
import cn.zj189.cloudsale.module.poster.FilesBackendTest;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.util.FileUtils;

import com.afollestad.materialdialogs.DialogAction;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Editing my business card: fields from the server, a portrait photo, work time, save. */
public class PersonalCardEditActivityTest extends FilesBackendTest {

    /**
     * Returns only after the loaded position appears, so later steps act on a filled form.
     */
    private PersonalCardEditActivity open() {
        signIn();
        PersonalCardEditActivity edit = Robolectric.buildActivity(PersonalCardEditActivity.class).setup().get();
        Waits.until("the card", 10000, () -> edit.findViewById(R.id.position) != null
                && "客户经理".equals(((EditText) edit.findViewById(R.id.position)).getText().toString()));
        return edit;
    }

    /** The camera app writes its picture, then the crop app writes the cropped one. */
    private static void shoot(Activity activity, String photo, String cropped) throws IOException {
        // Runs two rounds in order, the camera's photo file first and then the crop's file. Each
        // round writes a 60 by 60 JPEG at quality 90 and answers the next started activity with
        // RESULT_OK and an empty intent.
        for (String path : new String[]{photo, cropped}) {
            // The user directory is created before each write so that the stream can open the
            // file.
            FileUtils.createDir(FilesPath.USER_DIR);
            try (FileOutputStream out = new FileOutputStream(path)) {
                Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Intent started = shadowOf(activity).getNextStartedActivity();
            shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent());
        }
    }

    @Test
    public void photoTimeAndFieldsAreSaved() throws IOException {
        PersonalCardEditActivity edit = open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        edit.findViewById(R.id.portrait).performClick();
        Dialogs.choose("拍照");
        shoot(edit, FilesPath.USER_DIR + "personal_card_image_portrait.jpg", FilesPath.USER_DIR + "crop_personal_card_image_portrait.jpg");
        // The latest dialog being hidden marks the end of the portrait upload.
        Waits.until("the upload", 10000, () -> !Dialogs.latest().isShowing());

        edit.findViewById(R.id.time).performClick();
        // Confirms the time dialog with its positive button, keeping the values it opened with.
        Dialogs.latest().getActionButton(DialogAction.POSITIVE).performClick();
        String workTime = ((TextView) edit.findViewById(R.id.time)).getText().toString();
        // The chosen time is only checked for the ——— separator here; it is then compared with the
        // saved card.
        assertTrue(workTime, workTime.contains("———"));
        ((EditText) edit.findViewById(R.id.position)).setText("高级客户经理");
        edit.findViewById(R.id.common_tool_bar_menu_text).performClick();
        Waits.until("saved", 10000, edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Finishing, the save toast and RESULT_OK together show the save went through and handed a
        // result back.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        SalesBizCardDetailModel.ResultBean card = NetManager.create(SalesBizCard.class)
                .detail(new SalesBizCardParams.Detail("u1001")).blockingFirst().getResult();
        assertEquals("高级客户经理", card.getPosition());
        assertEquals(workTime, card.getWorkTime());
        assertTrue(card.getPortrait(), card.getPortrait().startsWith(server.getUrl() + "/files/"));
        assertEquals("[宽带专家, 5G]", String.valueOf(card.getTags()));
    }

    @Test
    public void cardWithoutPortraitIsNotSaved() {
        PersonalCardEditActivity edit = open();
        edit.findViewById(R.id.common_tool_bar_menu_text).performClick();
        // No portrait was set in this test, so save stops with the portrait toast and the screen
        // keeps running.
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }
}
