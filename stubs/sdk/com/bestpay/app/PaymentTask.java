// Stand-in for the Bestpay (翼支付) payment SDK's launcher class (com.bestpay.app, not on Maven
// Central). The shipped code calls it under an obfuscated name; it is given a plain name here. A
// payment host service: no payment is made and the order stays unpaid.
package com.bestpay.app;

import android.app.Activity;

/**
 * Would open the Bestpay app to pay the given QR-code order. The stand-in opens nothing and
 * reports nothing, so the order stays unpaid.
 */
public class PaymentTask {

    /**
     * @param activity the screen the Bestpay app would return to
     */
    public PaymentTask(Activity activity) {
    }

    /**
     * @param qrCode the order's QR code from the server
     */
    public void pay(String qrCode) {
        // No payment channel in the stand-in.
    }
}
