// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk 2.x, not on Maven Central). A push
// host service: this stand-in connects to nothing and delivers no message or client id.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

/**
 * Entry point of the push service. Calls are accepted; nothing connects.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the app's own service class, in which the real SDK runs its connection; the
     * stand-in's service connects to nothing.
     */
    public void initialize(Context context, Class<? extends PushService> userServiceClass) {
        context.startService(new Intent(context, userServiceClass));
    }

    /**
     * Would route client ids and messages to the given GTIntentService subclass; here none arrive.
     */
    public void registerPushIntentService(Context context, Class<?> intentServiceClass) {
        // No push connection in the stand-in.
    }

    /** Would stop the push service; there is none to stop. */
    public void stopService(Context context) {
        // No push connection in the stand-in.
    }
}
