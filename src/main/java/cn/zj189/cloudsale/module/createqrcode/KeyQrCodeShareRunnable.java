/*
 * Deferred task that starts sharing the QR card after the key-based code image has loaded.
 */
package cn.zj189.cloudsale.module.createqrcode;

class KeyQrCodeShareRunnable implements Runnable {

    final KeyQrCodeTarget target;

    KeyQrCodeShareRunnable(KeyQrCodeTarget target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.fragment.share();
    }
}
