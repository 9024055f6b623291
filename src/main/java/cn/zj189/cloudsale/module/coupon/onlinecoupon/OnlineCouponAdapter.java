/*
 * Binds each online coupon to a list row, choosing the icon and value text by coupon type and
 * showing the name, validity window and remaining count. Each row gets a share button. Sharing
 * first fills the reporter with the coupon's details, then opens a web share that links to the
 * coupon's detail page and uses its product image.
 */
package cn.zj189.cloudsale.module.coupon.onlinecoupon;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.CouponModel;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.ShareUtil;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.util.UserUtils;
import cn.zj189.cloudsale.util.report.ReporterUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OnlineCouponAdapter extends CommonAdapter<CouponModel> {

    @Override
    protected int getItemLayout() {
        return R.layout.item_coupon;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CouponModel coupon, int position) {

        ImageView iv_icon = viewHolder.getView(R.id.iv_icon);
        TextView tv_value = viewHolder.getView(R.id.tv_value);
        TextView tv_unit = viewHolder.getView(R.id.tv_unit);

        double limitValue = coupon.getLimitValue();

        // Type 0 is shown as a fixed amount in yuan. Every other type is shown as a discount in
        // zhe.
        if (coupon.getType() == 0) {
            iv_icon.setBackgroundResource(R.drawable.vector_ic_coupon_direct);

            int intValue = (int) limitValue;
            // Whole amounts drop the decimal, so 50.0 shows as "50" while 12.5 stays "12.5".
            String value = limitValue == intValue ? String.valueOf(intValue) : String.valueOf(limitValue);
            tv_value.setText(String.format(UIHelper.getString(R.string.template_coupon_value_direct), value));
            tv_unit.setText(UIHelper.getString(R.string.unit_yuan));
        } else {
            iv_icon.setBackgroundResource(R.drawable.vector_ic_coupon_discount);

            double mod = limitValue % 10;

            // The discount is the limit value divided by 10. For 80 the remainder is 0, so integer
            // division gives "8". For 85 the fraction is kept and gives "8.5".
            String value = mod == 0 ? String.valueOf((int) limitValue / 10) : String.valueOf(limitValue / 10);
            tv_value.setText(String.format(UIHelper.getString(R.string.template_coupon_value_discount), value + ""));
            tv_unit.setText(UIHelper.getString(R.string.unit_zhe));
        }

        // The remaining count is the total amount minus the amount already used.
        viewHolder.setText(R.id.tv_name, coupon.getName())
                .setText(R.id.tv_validdate, formatValidTime(coupon.getStartTime(), coupon.getEndTime()))
                .setText(R.id.tv_amount, "剩余：" + String.valueOf(coupon.getAmount() - coupon.getUseAmount()) + "张");

        // A new listener is made on every bind and holds this row's coupon, so a recycled view
        // shares the coupon it currently shows.
        viewHolder.getView(R.id.iv_share).setOnClickListener(new ShareClickListener(this, coupon));
    }

    /**
     * Calls clearAll on the reporter singleton before setting company, user, coupon and action.
     * The share then uses the coupon name as title and the coupon's detail URL as link.
     */
    void shareCoupon(Context context, CouponModel coupon) {
        ReporterUtils.instance.clearAll()
                .setCompanyId(UserUtils.getCompanyId())
                .setUserId(UserUtils.getUserId())
                .setCouponId(coupon.getId())
                .setCouponName(coupon.getName())
                .setCouponType(String.valueOf(coupon.getType()))
                .setAction(ReporterUtils.Actions.ShareCoupon);
        ShareUtil.Companion.getInstance().shareMain(context
                , ShareUtil.Companion.getTYPE_WEB()
                , coupon.getName()
                , "示例商城优惠券"
                , HtmlUrlUtils.getURL_SK_CouponDetail(coupon.getId())
                , coupon.getUseProductImage()
                , null, null);
    }

    /**
     * Each time is multiplied by 1000 because Date takes milliseconds. The two formatted times are
     * joined with a dash after the valid-time label.
     */
    private String formatValidTime(long startTime, long endTime) {
        // times are given in seconds
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return UIHelper.getString(R.string.valid_time)
                + format.format(new Date(startTime * 1000))
                + " - "
                + format.format(new Date(endTime * 1000));
    }

}
