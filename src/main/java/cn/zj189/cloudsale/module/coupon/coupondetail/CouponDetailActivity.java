/*
 * Shows one coupon's details. initViews reads the "cid" extra, reuses or creates a
 * CouponDetailFragment in the container, and attaches a CouponDetailPresenterImpl to it. The
 * toolbar's share icon calls share through CouponDetailMenuListener. share reads the coupon the
 * fragment has loaded, records a share event and hands the coupon's name, link and image to
 * ShareUtil.
 */
package cn.zj189.cloudsale.module.coupon.coupondetail;

import android.text.TextUtils;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.model.CouponModel;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.ShareUtil;
import cn.zj189.cloudsale.util.UserUtils;
import cn.zj189.cloudsale.util.report.ReporterUtils;

/**
 * 优惠劵详情
 */
public class CouponDetailActivity extends BaseActivity {

    private CouponDetailFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.coupon_detail)
                .setMenuIcon(R.drawable.share_black)
                .setMenuClickListener(new CouponDetailMenuListener(this))
                .build();

        String cid = getIntent().getStringExtra("cid");
        // With no id, nothing is added and fragment stays null, so share returns at once.
        if (TextUtils.isEmpty(cid)) return;

        // A fragment already in the container is reused; only otherwise is a new one created,
        // carrying the id as its argument.
        fragment = findFragment(R.id.layoutContainer);
        if (fragment == null)
            fragment = CouponDetailFragment.newInstance(cid);
        addFragment(R.id.layoutContainer, fragment);

        // The presenter registers itself on the fragment. The fragment's initViews starts the
        // first load only if a presenter is set by then.
        new CouponDetailPresenterImpl(fragment);
    }

    final void share() {
        // Nothing to share until the coupon detail has been loaded
        if (fragment == null) return;
        CouponModel model = fragment.getCoupon();
        if (model == null) return;
        // Clears the shared reporter first, then fills in this share event's user, company and
        // coupon fields.
        ReporterUtils.instance.clearAll()
                .setCompanyId(UserUtils.getCompanyId())
                .setUserId(UserUtils.getUserId())
                .setCouponId(model.getId())
                .setCouponName(model.getName())
                .setCouponType(String.valueOf(model.getType()))
                .setAction(ReporterUtils.Actions.ShareCoupon);

        // Passes the web share type, the coupon name, a fixed text, the detail URL built from the
        // coupon id and the product image.
        ShareUtil.Companion.getInstance().shareMain(
                this,
                ShareUtil.Companion.getTYPE_WEB(),
                model.getName(),
                "示例商城优惠券",
                HtmlUrlUtils.getURL_SK_CouponDetail(model.getId()),
                model.getUseProductImage(),
                null, null);
    }

}
