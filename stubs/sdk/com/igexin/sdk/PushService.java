// Stand-in for the Getui push SDK's PushService (com.igexin.sdk 2.x, not on Maven Central). A push
// host service: the real SDK runs its connection in this service; this one connects to nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the service class the app hands to PushManager.initialize. It offers no binding.
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
