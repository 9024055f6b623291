/*
 * Receives a short-link result and draws a QR code into the fragment's poster view: the short URL
 * on success, or the original content when shortening fails.
 */
package cn.zj189.cloudsale.module.poster;

import cn.zj189.cloudsale.R;
import android.graphics.Bitmap;

import cn.zj189.cloudsale.module.qrcode.QrCodeEncoder;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.ShortLinkUtils;

import com.google.zxing.WriterException;

class QrCodeGenListener implements ShortLinkUtils.OnGenListener {

    final PosterFragment fragment;
    final String content;

    QrCodeGenListener(PosterFragment posterFragment, String content) {
        this.fragment = posterFragment;
        this.content = content;
    }

    @Override
    public void onError() {
        // Fallback path: encodes the unshortened content at card_qr_code_size pixels; an encoding
        // failure is only logged and leaves the view unchanged.
        try {
            Bitmap qrCode = QrCodeEncoder.encode(this.content, this.fragment.getDimensionPixelSize(R.dimen.card_qr_code_size),
                    false);
            this.fragment.getPosterView().setImageBitmap(qrCode);
        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void onSuccess(String shortLinkUrl) {
        // Success path, using the same size and encoder as onError but with the short link as the
        // content.
        try {
            Bitmap qrCode = QrCodeEncoder.encode(shortLinkUrl, fragment.getDimensionPixelSize(R.dimen.card_qr_code_size),
                    false);
            this.fragment.getPosterView().setImageBitmap(qrCode);
        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }
    }
}
