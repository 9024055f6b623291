package cn.zj189.cloudsale.module.networkregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.model.BuyModel;
import cn.zj189.cloudsale.model.ConfirmDataHolder;
import cn.zj189.cloudsale.model.ConfirmPaymentBean;
import cn.zj189.cloudsale.module.confirmpayment.ConfirmPaymentActivity;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J32: the real-name ID photos of a phone number order. The ID recognition service is an HTTPS
 * host the tests cannot answer, so the flow is followed up to its failure: nothing is recorded.
 */
public class NetworkRegisterActivity2Test extends BackendTest {

    @Test
    public void idPhotosStopAtTheUnreachableRecognitionService() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ConfirmPaymentBean.clear();
        ConfirmDataHolder.clear();
        ConfirmDataHolder.getInstance().setBuyModel(JSON.parseObject("{\"pid\":\"p2\",\"name\":\"5G畅享套餐129元\","
                + "\"finalPrice\":129,\"amount\":1,\"classModel\":\"normal\",\"needIDInfo\":true,\"openIdenv2\":true,"
                + "\"phone\":{\"phone\":\"13300001111\"}}", BuyModel.class));
        ConfirmPaymentActivity confirm = Robolectric.buildActivity(ConfirmPaymentActivity.class).setup().get();
        Waits.until("the price", 10000, () -> confirm.findViewById(R.id.rl_confirm_payment_idcard).isShown());
        confirm.findViewById(R.id.rl_confirm_payment_idcard).performClick();
        Intent intent = Waits.nextStarted(confirm, 5000);
        assertEquals(NetworkRegisterActivity2.class.getName(), intent.getComponent().getClassName());

        NetworkRegisterActivity2 screen = Robolectric.buildActivity(NetworkRegisterActivity2.class, intent).setup().get();
        Waits.until("the failed apply", 10000, () -> !ShadowDialog.getLatestDialog().isShowing());
        screen.findViewById(R.id.upload_reverse).performClick();
        assertEquals("请先上传身份证人像面", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.upload_front).performClick();
        PhotoPick.fromAlbum(screen, screen.getTempPhotoPath());
        Waits.until("the failed recognition", 10000, () -> !ShadowDialog.getLatestDialog().isShowing());
        ShadowToast.reset();
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先上传身份证人像面", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_submit).getVisibility());
    }
}
