/*
 * Receives the result of making a short link: success replaces the QR url with the short link, and
 * an error keeps the current url; the QR code is generated either way.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import cn.zj189.cloudsale.util.ShortLinkUtils;

class ShortLinkCallback implements ShortLinkUtils.OnGenListener {
    final PosterProductActivity activity;

    ShortLinkCallback(PosterProductActivity a) {
        this.activity = a;
    }

    @Override
    public void onSuccess(String result) {
        activity.qrCodeUrl = result;
        activity.generateQrCode();
    }

    @Override
    public void onError() {
        activity.generateQrCode();
    }
}
