/*
 * Runs the real-name step of a phone-number order. An order needing ID info is placed in the
 * shared confirm data, and the confirm screen's ID row starts the ID photo screen, which is then
 * built from that intent. A blank photo must show the recognition failure, and submit must still
 * ask for the front. Photos carrying a QR code of the card's fields must fill the name and ID
 * inputs. After the back and hand-held photos are kept, submit must finish with the stored check's
 * id and copy the name and ID into the shared payment data. Both shared holders are cleared first
 * so no earlier test's values leak in.
 */
package cn.zj189.cloudsale.module.networkregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.model.BuyModel;
import cn.zj189.cloudsale.model.ConfirmDataHolder;
import cn.zj189.cloudsale.model.ConfirmPaymentBean;
import cn.zj189.cloudsale.module.confirmpayment.ConfirmPaymentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The real-name ID photos of a phone number order. The ID recognition service (HTTPS, its
 * stand-in reads the card's fields from a QR code on the photo) fills the form; the photos are
 * compared and kept, and the submit hands the ID back to the order.
 */
public class NetworkRegisterActivity2Test extends BackendTest {

    @Test
    public void idFormFilledFromTheRecognizedCardAndSubmitted() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ConfirmPaymentBean.clear();
        ConfirmDataHolder.clear();
        // The order comes from JSON with needIDInfo and openIdenv2 set true and the ordered number
        // under phone.
        ConfirmDataHolder.getInstance().setBuyModel(JSON.parseObject("{\"pid\":\"p2\",\"name\":\"5G畅享套餐129元\","
                + "\"finalPrice\":129,\"amount\":1,\"classModel\":\"normal\",\"needIDInfo\":true,\"openIdenv2\":true,"
                + "\"phone\":{\"phone\":\"13300001111\"}}", BuyModel.class));
        ConfirmPaymentActivity confirm = Robolectric.buildActivity(ConfirmPaymentActivity.class).setup().get();
        // isShown also requires every ancestor to be visible, so a hidden parent keeps the wait
        // going.
        Waits.until("the price", 10000, () -> confirm.findViewById(R.id.rl_confirm_payment_idcard).isShown());
        confirm.findViewById(R.id.rl_confirm_payment_idcard).performClick();
        Intent intent = Waits.nextStarted(confirm, 5000);
        assertEquals(NetworkRegisterActivity2.class.getName(), intent.getComponent().getClassName());

        // The started intent is reused to build the next screen, so it gets exactly the extras the
        // confirm screen put in.
        NetworkRegisterActivity2 screen = Robolectric.buildActivity(NetworkRegisterActivity2.class, intent).setup().get();
        // The screen opens with a dialog, and waiting for it to close means its first request has
        // answered.
        Waits.until("the apply", 10000, () -> !ShadowDialog.getLatestDialog().isShowing());
        screen.findViewById(R.id.upload_reverse).performClick();
        // Tapping the back slot before any front photo exists is refused with a toast.
        assertEquals("请先上传身份证人像面", ShadowToast.getTextOfLatestToast());

        // a photo without a card: the service's failure is shown and nothing is recorded
        screen.findViewById(R.id.upload_front).performClick();
        // The two-argument fromAlbum uses a blank 16x16 bitmap, which holds no code, so
        // recognition fails.
        PhotoPick.fromAlbum(screen, screen.getTempPhotoPath());
        // Only a MaterialDialog whose content is the failure text ends the wait; any other dialog
        // keeps it polling.
        Waits.until("the failed recognition", 10000, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "未能识别身份证，请重新拍摄".equals(String.valueOf(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText())));
        // Resetting first ensures the next assertion reads a toast raised by this submit, not the
        // identical one from earlier.
        ShadowToast.reset();
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先上传身份证人像面", ShadowToast.getTextOfLatestToast());

        // The front side carries the name, the ID number and the address.
        pick(screen, R.id.upload_front, card("{\"name\":\"张三\",\"idNo\":\"330106199001011234\",\"address\":\"浙江省杭州市西湖区文三路1号\"}"));
        assertEquals("张三", screen.getNameInput().getText().toString());
        assertEquals("330106199001011234", screen.getIdInput().getText().toString());
        pick(screen, R.id.upload_reverse, card("{\"authority\":\"杭州市公安局西湖分局\",\"validDate\":\"2015.01.01-2035.01.01\"}"));
        // The hand-held photo needs no readable code, so a blank bitmap is enough.
        pick(screen, R.id.upload_hand, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        screen.findViewById(R.id.btn_submit).performClick();
        // Checked right after the click, so submit finishes the screen without the test waiting on
        // anything.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Finds the stored check by the card's ID number; get throws if none matches, which fails
        // the test.
        JSONObject check = (JSONObject) server.collection("zjAuthChecks").stream().filter(c -> "330106199001011234"
                .equals(((JSONObject) c).getJSONObject("card").getString("idNo"))).findFirst().get();
        assertEquals(check.getString("id"), shadowOf(screen).getResultIntent().getStringExtra("bizNo"));
        assertEquals("张三", ConfirmPaymentBean.getInstance().getName());
        assertEquals("330106199001011234", ConfirmPaymentBean.getInstance().getId());
    }

    /** Picks the picture for a photo slot; waits until the slot shows it (the photo is kept). */
    private static void pick(NetworkRegisterActivity2 screen, int slot, Bitmap picture) throws Exception {
        // Tapping the slot opens the photo-source dialog that fromAlbum answers.
        screen.findViewById(slot).performClick();
        // A method reference is passed so the crop path is read only after the album answer, once
        // the screen has chosen it.
        PhotoPick.fromAlbum(screen, screen::getTempPhotoPath, picture);
        // Any drawable other than a StateListDrawable in the slot means the photo was set.
        Waits.until("the kept photo", 15000, () -> !(((ImageView) screen.findViewById(slot)).getDrawable() instanceof StateListDrawable));
    }

    /** A photo of an ID card side, as the stand-in reads it: a QR code of the card's printed fields. */
    private static Bitmap card(String fields) throws WriterException {
        // A 400 by 400 QR matrix is produced, and the UTF-8 hint lets Chinese field values be
        // encoded.
        BitMatrix matrix = new QRCodeWriter().encode(fields, BarcodeFormat.QR_CODE, 400, 400,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int i = 0; i < pixels.length; i++) {
            // Pixels are filled row by row: with width 400, index 401 maps to x = 1 and y = 1.
            pixels[i] = matrix.get(i % matrix.getWidth(), i / matrix.getWidth()) ? Color.BLACK : Color.WHITE;
        }
        return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
    }
}
