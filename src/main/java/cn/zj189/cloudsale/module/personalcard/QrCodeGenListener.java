/*
 * Draws a QR code into the fragment's QR view once short-link generation finishes. On success it
 * encodes the short URL, and on error it encodes the original content instead, so a code is
 * attempted in both cases.
 */
package cn.zj189.cloudsale.module.personalcard;

import android.graphics.Bitmap;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.module.qrcode.QrCodeEncoder;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.ShortLinkUtils;

import com.google.zxing.WriterException;

class QrCodeGenListener implements ShortLinkUtils.OnGenListener {

    final PersonalCardFragment fragment;
    final String content;

    QrCodeGenListener(PersonalCardFragment fragment, String content) {
        this.fragment = fragment;
        this.content = content;
    }

    @Override
    public void onError() {
        try {
            // The size is the space_mini dimension in pixels. If encoding fails, the error is
            // logged and the view keeps its previous image.
            Bitmap bitmap = QrCodeEncoder.encode(content, fragment.getDimensionPixelSize(R.dimen.space_mini), false);
            fragment.getQrView().setImageBitmap(bitmap);
        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void onSuccess(String url) {
        try {
            // Same encoding as onError, but with the shortened URL.
            Bitmap bitmap = QrCodeEncoder.encode(url, fragment.getDimensionPixelSize(R.dimen.space_mini), false);
            fragment.getQrView().setImageBitmap(bitmap);
        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }
    }

}
