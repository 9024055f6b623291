/*
 * View contract for the coupon detail screen. The presenter pulls each widget through these
 * getters and fills it, so the view holds no display logic.
 */
package cn.zj189.cloudsale.module.coupon.passwordcoupondetail;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zj189.cloudsale.base.BaseView;

public interface PasswordCouponDetailView extends BaseView<PasswordCouponDetailPresenter> {

    TextView getValidityView();
    LinearLayout getLinkLayout();
    TextView getDescriptionView();

    TextView getNameView();

    ImageView getProductImageView();

    TextView getValueView();

    TextView getProductNameView();

    ImageView getThumbView();

    TextView getPriceView();

    ImageView getQrCodeView();

    TextView getCipherView();
}
