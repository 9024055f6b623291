package cn.zj189.cloudsale.module.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service class handed to the push SDK's PushManager.initialize, which runs the SDK's
 * connection in it. It offers no binding of its own; messages reach the app through
 * PushIntentService.
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
