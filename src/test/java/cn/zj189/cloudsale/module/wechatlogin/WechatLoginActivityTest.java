package cn.zj189.cloudsale.module.wechatlogin;

import static org.junit.Assert.assertNull;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.Waits;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * J07: WeChat login (no screen of the app opens it). The WeChat authorization is a host service
 * whose stand-in fails, so the screen reports the failure and offers a retry.
 */
public class WechatLoginActivityTest extends BackendTest {

    @Test
    public void failedAuthorizationIsReported() {
        WechatLoginActivity wechat = Robolectric.buildActivity(WechatLoginActivity.class).setup().get();
        Waits.until("the authorization failure", 5000, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "登陆失败，请重试。".equals(String.valueOf(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText())));
        assertNull(Waits.nextScreen(wechat));
        assertNull(SKApplication.getUserModel());
    }
}
