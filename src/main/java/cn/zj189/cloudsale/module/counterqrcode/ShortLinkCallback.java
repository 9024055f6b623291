/*
 * Receives the short-link result for a QR page and shows the code. It uses the short link on
 * success, or the original Url held in fileName on error, and keeps the same logo bitmap in both
 * cases.
 */
package cn.zj189.cloudsale.module.counterqrcode;

import android.graphics.Bitmap;

import cn.zj189.cloudsale.util.ShortLinkUtils;

class ShortLinkCallback implements ShortLinkUtils.OnGenListener {

  final CounterQrcodeFragment fragment;
  final Bitmap bitmap;
  final String fileName;

  ShortLinkCallback(CounterQrcodeFragment fragment,
                    Bitmap bitmap, String fileName) {
    this.fragment = fragment;
    this.bitmap = bitmap;
    this.fileName = fileName;
  }

  @Override
  public void onError() {
    fragment.showQrcode(bitmap, fileName);
  }

  @Override
  public void onSuccess(String shortLink) {
    fragment.showQrcode(bitmap, shortLink);
  }
}
