/*
 * Checks the bank-card photo screen. Confirming without a front photo gives a toast. After an
 * album photo is picked, cropped and uploaded, confirming returns RESULT_OK with the uploaded
 * file's URL. That URL is also stored as the bank front in the shared payment data.
 */
package cn.zj189.cloudsale.module.networkregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.model.ConfirmPaymentBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The bank card photo is uploaded and handed back to the order being confirmed. */
public class NetworkBankActivityTest extends BackendTest {

    @Test
    public void frontPhotoIsUploadedAndReturned() throws Exception {
        signIn();
        // Picking from the album needs storage read permission, granted here on the shadow
        // application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // With the back photo not required, the front photo alone is enough to confirm.
        ConfirmPaymentBean.getInstance().setNeedBankBack(false);
        NetworkBankActivity screen = Robolectric.buildActivity(NetworkBankActivity.class).setup().get();
        screen.findViewById(R.id.btn_bank_confirm).performClick();
        assertEquals("请上传银行卡正面", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.rl_bg_bank_front_wrap).performClick();
        PhotoPick.fromAlbum(screen, screen.getCropImagePath());
        // The upload shows a dialog, and its closing marks the upload as done.
        Waits.until("the upload", 10000, () -> !ShadowDialog.getLatestDialog().isShowing());
        screen.findViewById(R.id.btn_bank_confirm).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String url = shadowOf(screen).getResultIntent().getStringExtra("token1");
        // The URL doubles as the failure message and must point under the test server's files
        // path.
        assertTrue(url, url.startsWith(server.getUrl() + "/files/"));
        assertEquals(url, ConfirmPaymentBean.getInstance().getBankFront());
    }
}
