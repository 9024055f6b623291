/*
 * Deferred task that starts sharing the QR card after the icon image has loaded.
 */
package cn.zj189.cloudsale.module.createqrcode;

class IconQrCodeShareRunnable implements Runnable {

    final IconQrCodeTarget target;

    IconQrCodeShareRunnable(IconQrCodeTarget target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.fragment.share();
    }

}
