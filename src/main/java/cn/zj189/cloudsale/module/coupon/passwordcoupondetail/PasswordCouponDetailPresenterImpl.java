/*
 * Turns a coupon JSON string into the detail screen. parse deserialises it with fastjson and fills
 * the view's name, value, cipher, validity, description, product and price widgets. It also
 * encodes a QR code for the product-detail URL tagged with the coupon cipher, then reports the
 * visit. The constructor registers the presenter with the view, so the view can call parse when
 * its layout is ready.
 */
package cn.zj189.cloudsale.module.coupon.passwordcoupondetail;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.model.CouponCipherModel;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.module.qrcode.QrCodeEncoder;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.util.UserUtils;
import cn.zj189.cloudsale.util.report.ReporterUtils;

import com.alibaba.fastjson.JSON;
import com.google.zxing.WriterException;

public class PasswordCouponDetailPresenterImpl implements PasswordCouponDetailPresenter {

    private PasswordCouponDetailView view;

    public PasswordCouponDetailPresenterImpl(PasswordCouponDetailView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void release() {
    }

    /**
     * Type 0 is an amount in yuan with any zero fraction dropped: 50.0 gives "50元代金券" and 12.5
     * gives "12.5元代金券". Every other type is a discount stored as ten times its value: 80 gives
     * "8折折扣券" and 85 gives "8.5折折扣券".
     */
    private String formatLimit(int type, double limitValue) {
        if (type == 0) {
            int valueInt = (int) limitValue;
            String valueText = limitValue == valueInt? String.valueOf(valueInt) :String.valueOf(limitValue);
            return valueText + "元代金券";
        } else {

            String discountValueText;
            if (limitValue % 10 == 0) {
                discountValueText = String.valueOf((int)limitValue/10);
            } else {
                discountValueText = String.valueOf(limitValue/10);
            }

            return discountValueText + "折折扣券";
        }
    }

    @Override
    public void parse(String json) {
        CouponCipherModel.CouponciphersBean model = JSON.parseObject(json, CouponCipherModel.CouponciphersBean.class);

        view.getNameView().setText(model.getName());
        view.getValueView().setText(formatLimit(model.getType(), model.getLimitValue()));
        String cipherFmt = UIHelper.getString(R.string.activity_password_coupon_detail_cipher);
        view.getCipherView().setText(String.format(cipherFmt, model.getCipher()));

        Bitmap qrCode;
        try {
            // The QR payload is the product-detail URL plus the cipher as eventToken. The link
            // listener reuses the same URL and appends &mobile=1.
            String pDetailURL =
                    HtmlUrlUtils.getURL_Product_Detail(model.getUseProductId(), model.getCompanyId(), model.getUseProductClassModel(), false);
            String url = pDetailURL
                    + "&eventToken=" + model.getCipher();
            qrCode = QrCodeEncoder.encode(url,
                    UIHelper.getPixel(R.dimen.activity_create_qrcode_qr_code_width), false);
            view.getQrCodeView().setImageBitmap(qrCode);

            ImageView thumb = view.getThumbView();
            ImageLoader.load(thumb.getContext(), model.getUseProductImage(), thumb);

            view.getLinkLayout().setOnClickListener(new CouponLinkClickListener(this, url));
        } catch (WriterException e) {
            // If encoding fails, the QR image, the thumbnail and the link click handler stay
            // unset, but the rest of the screen is still filled.
            LogUtils.e("Exception:%s", e);
        }

        // The times are multiplied by 1000L before formatting, so they are read as seconds, and
        // the long literal makes the product long.
        String from = UIHelper.formatDate("yyyy.MM.dd HH:mm:ss", model.getStartTime() * 1000L);
        String to = UIHelper.formatDate("yyyy.MM.dd HH:mm:ss", model.getEndTime() * 1000L);
        view.getValidityView().setText(from + " - " + to);
        view.getDescriptionView().setText(model.getDescr());

        ImageView productImage = view.getProductImageView();
        ImageLoader.load(productImage.getContext(), model.getUseProductImage(), productImage);

        view.getProductNameView().setText(model.getUseProductName());

        String priceFmt = UIHelper.getString(R.string.activity_coupon_detail_final_price);
        view.getPriceView().setText(String.format(priceFmt, model.getUseProductFinalPrice()));
        reportVisit(model);
    }

    /**
     * Sends a coupon-visit event with the logged-in user's id and company and the coupon's id,
     * name and numeric type as text.
     */
    private void reportVisit(CouponCipherModel.CouponciphersBean model) {
        UserModel.UserBean user = UserUtils.getUser().getUser();

        ReporterUtils.visitCoupon(ReporterUtils.ReportContent.newInstance()
                .setUserId(user.getUserid())
                .setCompanyId(user.getCompanyId())
                .setCouponId(model.getId())
                .setCouponName(model.getName())
                .setCouponType(String.valueOf(model.getType())));
    }
}
