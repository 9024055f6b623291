/*
 * Fragment that acts as the view of the password-coupon detail screen. It keeps the coupon JSON in
 * its arguments and, once its layout is built, passes that JSON to the presenter. The presenter
 * then fills each widget through the getters here. The presenter must be set through setPresenter
 * before initViews runs, or nothing is shown. On destroy the presenter is released.
 */
package cn.zj189.cloudsale.module.coupon.passwordcoupondetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;

public class PasswordCouponDetailFragment extends BaseFragment implements PasswordCouponDetailView {

    private PasswordCouponDetailPresenter presenter;

    public PasswordCouponDetailFragment() {
    }

    /**
     * Stores the JSON under the "json" argument key, which getJson reads back; arguments are kept
     * when the fragment is re-created.
     */
    public static PasswordCouponDetailFragment newInstance(String json) {
        PasswordCouponDetailFragment fragment = new PasswordCouponDetailFragment();
        Bundle args = new Bundle();
        args.putString("json", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(PasswordCouponDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password_coupon_detail;
    }

    /**
     * No view id is handled, so every click falls through to the default branch and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    protected void initViews() {
        // Skipped when no presenter has been attached yet, in which case the screen stays empty.
        if (presenter != null) {
            presenter.parse(getJson());
        }
    }

    /**
     * Depends on arguments set by newInstance; a fragment made through the empty constructor has
     * none.
     */
    public String getJson() {
        return getArguments().getString("json");
    }

    /**
     * Each getter looks its widget up by id on every call instead of caching it; parse calls each
     * getter once.
     */
    @Override
    public TextView getValidityView() {
        return findView(R.id.activity_passcord_coupon_detail_frag_validity);
    }

    @Override
    public LinearLayout getLinkLayout() {
        return findView(R.id.activity_passcord_coupon_detail_frag_qr_code_tips_link_parent);
    }

    @Override
    public TextView getDescriptionView() {
        return findView(R.id.activity_passcord_coupon_detail_frag_description);
    }

    @Override
    public TextView getNameView() {
        return findView(R.id.activity_passcord_coupon_detail_frag_title);
    }

    @Override
    public ImageView getProductImageView() {
        return findView(R.id.activity_passcord_coupon_detail_frag_product_img);
    }

    @Override
    public TextView getValueView() {
        return findView(R.id.activity_passcord_coupon_detail_frag_value);
    }

    @Override
    public TextView getProductNameView() {
        return findView(R.id.activity_passcord_coupon_detail_frag_product_title);
    }

    @Override
    public ImageView getThumbView() {
        return findView(R.id.activity_passcord_coupon_detail_frag_product_logo);
    }

    @Override
    public TextView getPriceView() {
        return findView(R.id.activity_passcord_coupon_detail_frag_product_price);
    }

    @Override
    public ImageView getQrCodeView() {
        return findView(R.id.activity_passcord_coupon_detail_frag_qr_code_img);
    }

    @Override
    public TextView getCipherView() {
        return findView(R.id.activity_passcord_coupon_detail_frag_cipher);
    }
}
