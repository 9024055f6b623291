// Stand-in for the Getui push SDK's GTTransmitMessage (com.igexin.sdk 2.x, not on Maven Central).
package com.igexin.sdk.message;

/**
 * A pass-through push message: the app-defined payload bytes.
 */
public class GTTransmitMessage {

    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
