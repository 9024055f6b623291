package cn.zj189.cloudsale.module.wechatlogin;

import static org.junit.Assert.assertNull;

import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.login.LoginActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * WeChat login, from the login screen's 微信登录. The WeChat authorization is a host service
 * whose stand-in fails, so the screen reports the failure and offers a retry; an authorized open id
 * that no user holds reads 尚未授权 on the status line.
 */
public class WechatLoginActivityTest extends BackendTest {

    @Test
    public void failedAuthorizationIsReported() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_wechat).performClick();
        WechatLoginActivity wechat = Robolectric.buildActivity(WechatLoginActivity.class, Waits.nextStarted(login, 5000)).setup().get();
        Waits.until("the authorization failure", 5000, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "登陆失败，请重试。".equals(String.valueOf(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText())));
        assertNull(Waits.nextScreen(wechat));
        assertNull(SKApplication.getUserModel());

        // the sign-in service's answer had it authorized an open id that no user holds
        WechatLoginFragment fragment = (WechatLoginFragment) wechat.findFragment(R.id.content_frame);
        new WechatAuthCallback(new WechatAuthorizeRunnable((WechatLoginPresenter2) fragment.presenter))
                .onSuccess(null, "微信用户", null, "union-new", "open-new");
        TextView status = wechat.findViewById(R.id.cloudsale_textView_authStatus);
        Waits.until("the status line", 10000, () -> "尚未授权".equals(status.getText().toString()));
        assertNull(Waits.nextScreen(wechat));
    }
}
