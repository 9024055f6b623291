/*
 * View contract for the QR code screen: it receives the loaded bitmap to display.
 */
package cn.zj189.cloudsale.module.miniprogram;

import android.graphics.Bitmap;

import cn.zj189.cloudsale.base.BaseView;

public interface MiniProgramView extends BaseView<MiniProgramPresenter> {
    void showQrcode(Bitmap qrcode);
}
