/*
 * Shows a QR code for real-person face verification. The verification URL from HtmlUrlUtils is
 * encoded into a bitmap sized by the size_qr_code dimension and placed in the image view. If
 * encoding throws a WriterException, the error is logged and no bitmap is set.
 */
package cn.zj189.cloudsale.module.authentication;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.module.qrcode.QrCodeEncoder;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.google.zxing.WriterException;

public class AuthenticationActivity extends BaseActivity {

    private ImageView qrImageView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("实人认证").build();

        qrImageView = findView(R.id.qrCode);

        try {
            Bitmap bitmap = QrCodeEncoder.encode(HtmlUrlUtils.getURL_HD_Verify_Face(), UIHelper
                    .getPixel(R.dimen.size_qr_code), false);
            qrImageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }
    }
}
