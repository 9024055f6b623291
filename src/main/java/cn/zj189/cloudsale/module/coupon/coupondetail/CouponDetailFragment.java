/*
 * Renders one coupon. The content area starts hidden, the views are looked up in initViews, and
 * the presenter's refresh loads the coupon, which comes back through showCoupon. showCoupon fills
 * a card that depends on the coupon type, plus the product tip, date range, remaining count, HTML
 * description and product row, and then reveals the content. The last coupon shown is kept for
 * getCoupon, which the activity reads when sharing. The presenter's subscriber asks for the
 * loading dialog to be shown and hidden.
 */
package cn.zj189.cloudsale.module.coupon.coupondetail;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.CouponModel;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import java.text.SimpleDateFormat;

public class CouponDetailFragment extends BaseFragment implements CouponDetailView {

    private CouponDetailPresenter presenter;

    /**
     * Stores the id as the "cid" argument, which getCouponId reads back for the presenter.
     */
    public static CouponDetailFragment newInstance(String cid) {
        CouponDetailFragment fragment = new CouponDetailFragment();
        Bundle args = new Bundle();
        args.putString("cid", cid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_detail;
    }

    @Override
    protected void initViews() {
        // The content stays invisible until showCoupon has filled it.
        findView(R.id.layoutContent).setVisibility(View.INVISIBLE);

        bindViews();
        bindDescView();
        // The first load starts here only if the presenter was set before the views were built.
        if (presenter != null)
            presenter.refresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            default: break;
        }
    }

    /**
     * This is null until a load returns, and null again if the response holds no coupon; share
     * checks for that.
     */
    private CouponModel coupon;
    public CouponModel getCoupon() {
        return coupon;
    }

    private ImageView imageBackground;
    private TextView tvLimitValue;
    private TextView tvLimitType;
    private TextView tvProductTip;
    private TextView tvDate;
    private TextView tvRemain;
    private TextView tvDescription;
    private ImageView imageProduct;
    private TextView tvProductName;
    private View clickView;
    /**
     * This must run before showCoupon, which writes to all these fields without checking them.
     */
    public void bindViews() {
        imageBackground = findView(R.id.imageBackground);
        tvLimitValue = findView(R.id.tvLimitValue);
        tvLimitType = findView(R.id.tvLimitType);
        tvProductTip = findView(R.id.tvProductTip);
        tvDate = findView(R.id.tvDate);
        tvRemain = findView(R.id.tvRemain);
        // The second title row is always hidden on this screen.
        findView(R.id.llTitleRow2).setVisibility(View.GONE);
        imageProduct = findView(R.id.imageProduct);
        tvProductName = findView(R.id.tvProductName);
        clickView = findView(R.id.clickArea);
    }

    /**
     * The description view is looked up apart from bindViews, but showCoupon needs it as well.
     */
    public void bindDescView() {
        tvDescription = findView(R.id.tvDescription);
    }

    @Override
    public void setPresenter(CouponDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getCouponId() {
        // This needs the arguments set by newInstance; without them getArguments is null.
        return getArguments().getString("cid");
    }

    private MaterialDialog loadingDialog;
    @Override
    public void showLoading() {
        // The dialog is created on first use and reused by later loads.
        if (loadingDialog == null)
            loadingDialog = UIHelper.createLoadingDialog(activity, "正在加载...");
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void showCoupon(CouponModel coupon) {
        this.coupon = coupon;
        // A null coupon hides the whole content area instead of leaving blank fields, and
        // getCoupon then returns null.
        if (coupon == null) {
            findView(R.id.layoutContent).setVisibility(View.GONE);
            return;
        }

        {
            double limitValue = coupon.getLimitValue();
            String valueStr = "";
            // Type 0 uses the monetary background and label and shows the value itself. Any other
            // type uses the discount look and shows the value divided by ten.
            if (coupon.getType() == 0) {
                imageBackground.setBackgroundResource(R.drawable.coupon_monetary_green);
                int intValue = (int)limitValue;
                // Whole values drop the decimal: 20.0 shows as "20", while 20.5 stays "20.5".
                if (limitValue == intValue) valueStr = String.valueOf(intValue);
                else valueStr = String.valueOf(limitValue);
                tvLimitValue.setText(
                        String.format(UIHelper.getString(R.string.discount),
                                valueStr)
                );
                tvLimitType.setText(UIHelper.getString(R.string.lincese_monetary));
            }
            else {
                imageBackground.setBackgroundResource(R.drawable.coupon_discount_green);
                // The value is shown divided by ten. For 80, 80 % 10 is 0, so the int division
                // gives "8". For 85 the remainder is 5, so 85 / 10d gives "8.5".
                if ((limitValue % 10) == 0) valueStr = String.valueOf((int) limitValue / 10);
                else valueStr = String.valueOf(limitValue / 10d);
                tvLimitValue.setText(
                        String.format(UIHelper.getString(R.string.free_value),
                                "" + (valueStr))
                );
                tvLimitType.setText(UIHelper.getString(R.string.lincese_discount));
            }
        }

        tvProductTip.setText("此券仅用于" + coupon.getUseProductName());
        tvDate.setText(
                UIHelper.getString(R.string.validate_date) +
                        formatDateRange(
                                coupon.getStartTime(),
                                coupon.getEndTime()
                        )
        );
        // The remaining count is the amount minus the used amount; for example, 100 with 30 used
        // shows 70.
        tvRemain.setText("剩余：" + String.valueOf(coupon.getAmount() - coupon.getUseAmount()) + "张");

        // The coupon description is rendered as HTML, not plain text.
        tvDescription.setText(Html.fromHtml(coupon.getDescr()));

        ImageLoader.load(activity, coupon.getUseProductImage(), imageProduct);
        tvProductName.setText(coupon.getUseProductName());
        // Each call installs a new listener bound to this coupon's product.
        clickView.setOnClickListener(new ProductClickListener(this, coupon));

        // The content becomes visible only after every field above is set.
        findView(R.id.layoutContent).setVisibility(View.VISIBLE);
    }

    // Times are in seconds
    private String formatDateRange(long startTime, long endTime) {
        // A new formatter is made on each call, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // Seconds are multiplied by 1000 into the milliseconds the formatter expects, and the
        // start and end are joined with " - ".
        return sdf.format(startTime * 1000l) +
                " - " +
                sdf.format(endTime * 1000l);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the presenter; CouponDetailPresenterImpl's onPause has an empty
        // body.
        if (presenter != null)
            presenter.onPause();
    }

}
