/*
 * Receives the result of link shortening and draws the QR code at one fixed pixel width. onSuccess
 * encodes the returned URL and onError falls back to the fragment's raw key.
 */
package cn.zj189.cloudsale.module.createqrcode;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.module.qrcode.QrCodeEncoder;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.ShortLinkUtils;

import com.google.zxing.WriterException;

class ShortLinkQrCodeListener implements ShortLinkUtils.OnGenListener {

    final CreateQrCodeFragment fragment;
    final ImageView view;

    ShortLinkQrCodeListener(CreateQrCodeFragment fragment, ImageView view) {
        this.fragment = fragment;
        this.view = view;
    }

    /**
     * Neither path starts sharing; in this flow only the icon target does that.
     */
    @Override
    public void onError() {
        try {
            Bitmap bitmap = QrCodeEncoder.encode(fragment.getKey(),
                    fragment.getDimensionPixelSize(R.dimen.activity_create_qrcode_qr_code_width), false);
            view.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // An encoding failure is only logged and leaves the code image unset.
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void onSuccess(String longUrl) {
        try {
            Bitmap bitmap = QrCodeEncoder.encode(longUrl,
                    fragment.getDimensionPixelSize(R.dimen.activity_create_qrcode_qr_code_width), false);
            view.setImageBitmap(bitmap);
        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }
    }
}
