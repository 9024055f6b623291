// Stand-in for the Ping++ payment SDK's Pingpp (com.pingplusplus.android, not on Maven Central). A
// payment host service: no payment is made; every payment ends as cancelled by the user.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

/**
 * Starts a payment for a charge from the server. The real SDK opens the payment channel and later
 * hands the result to the fragment's onActivityResult under {@link #REQUEST_CODE_PAYMENT}, with
 * the extra "pay_result" ("success", "fail", "cancel" or "invalid").
 */
public class Pingpp {

    /** Request code under which the payment result reaches onActivityResult. */
    public static final int REQUEST_CODE_PAYMENT = 1;

    private Pingpp() {
    }

    /**
     * Answers the payment as cancelled: on the main thread, the fragment's onActivityResult gets
     * RESULT_OK and pay_result "cancel", as after the user closed the payment channel. Nothing
     * arrives when the fragment is no longer added by then.
     */
    public static void createPayment(final Fragment fragment, String data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!fragment.isAdded()) {
                    return;
                }
                Intent result = new Intent();
                result.putExtra("pay_result", "cancel");
                fragment.onActivityResult(REQUEST_CODE_PAYMENT, Activity.RESULT_OK, result);
            }
        });
    }
}
