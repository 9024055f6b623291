/*
 * Renders the card's QR code once short-link generation finishes. On success the short link is
 * encoded, and on failure the full URL is encoded instead. Both use the card_qr_code_size
 * dimension and go into the fragment's QR view.
 */
package cn.zj189.cloudsale.module.personalcard;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.module.qrcode.QrCodeEncoder;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.ShortLinkUtils;

import com.google.zxing.WriterException;

class PersonalCardQr6Listener implements ShortLinkUtils.OnGenListener{
    final PersonalCardFragment6 fragment;

    /**
     * The full link, used as the QR content whenever shortening fails.
     */
    final String url;

    PersonalCardQr6Listener(PersonalCardFragment6 fragment, String url){
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onError(){
        // A WriterException is only logged, which leaves the QR view as it was.
        try{
            this.fragment.getQrCodeView().setImageBitmap(QrCodeEncoder.encode(this.url, this.fragment.getDimensionPixelSize(R.dimen.card_qr_code_size), false));
        }catch(WriterException e){
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void onSuccess(String shortLinkUrl){
        try{
            this.fragment.getQrCodeView().setImageBitmap(QrCodeEncoder.encode(shortLinkUrl, this.fragment.getDimensionPixelSize(R.dimen.card_qr_code_size), false));
        }catch(WriterException e){
            LogUtils.e("Exception:%s", e);
        }
    }
}
