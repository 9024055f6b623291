// Stand-in for the China Telecom account SDK's CtAuth (cn.com.chinatelecom.account.lib, not on
// Maven Central). A sign-in host service: every sign-in attempt reports failure.
package cn.com.chinatelecom.account.lib.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.com.chinatelecom.account.lib.app.helper.listener.AuthResultListener;
import cn.com.chinatelecom.account.lib.base.entities.AuthResultModel;

/**
 * Entry point of the carrier sign-in.
 */
public class CtAuth {

    private static final CtAuth INSTANCE = new CtAuth();

    private CtAuth() {
    }

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Would open the carrier's sign-in screen. The stand-in reports failure to the listener on
     * the main thread, with an empty result (no openId, no accessToken).
     */
    public void openAuthActivity(Activity activity, final AuthResultListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFail(new AuthResultModel());
            }
        });
    }
}
