/*
 * Runnable posted to the push service's handler for a someone-logged-in push; it shows the
 * go-to-login dialog using the application context.
 */
package cn.zj189.cloudsale.module.push;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.util.CommonsUtils;

/**
 * 异地登陆
 */
class LoginDialogTask implements Runnable {
    final PushIntentService service;

    LoginDialogTask(PushIntentService service) {
        this.service = service;
    }

    public void run() {
        CommonsUtils.showToLoginDialog(SKApplication.getContext());
    }
}
