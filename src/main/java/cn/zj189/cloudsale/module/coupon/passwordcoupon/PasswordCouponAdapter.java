/*
 * Binds each password coupon to a row showing the product image, coupon name, product name and a
 * value label built from the type and limit value.
 */
package cn.zj189.cloudsale.module.coupon.passwordcoupon;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.CouponCipherModel;

public class PasswordCouponAdapter extends CommonAdapter<CouponCipherModel.CouponciphersBean> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_password_coupon;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CouponCipherModel.CouponciphersBean coupon, int position) {
        viewHolder.setImageUrl(R.id.iv_product_image, coupon.getUseProductImage())
                .setText(R.id.tv_coupon_name, coupon.getName())
                .setText(R.id.tv_product_name, coupon.getUseProductName())
                .setText(R.id.tv_coupon_value, formatCouponValue(coupon.getType(), coupon.getLimitValue()));
    }

    private String formatCouponValue(int couponType, double limitValue) {

        // Type 0 is a cash voucher of the limit value, so 20.0 gives "20元代金券". Any other type is a
        // discount: 75 gives "7.5折折扣券" and 90 gives "9折折扣券".
        if (couponType == 0) {

            int intValue = (int) limitValue;
            String value = limitValue == intValue ? String.valueOf(intValue) : String.valueOf(limitValue);

            return value + "元代金券";
        } else {

            double mod = limitValue % 10;
            String value = mod == 0 ? String.valueOf((int) limitValue / 10) : String.valueOf(limitValue / 10);

            return value + "折折扣券";
        }
    }
}
