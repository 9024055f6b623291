/*
 * Hosts the password-coupon detail screen. It is started with a coupon JSON string in the "json"
 * extra, shows a titled toolbar, attaches the detail fragment and then links a new presenter to
 * that fragment.
 */
package cn.zj189.cloudsale.module.coupon.passwordcoupondetail;

import android.content.Context;
import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class PasswordCouponDetailActivity extends BaseActivity {


    /**
     * The JSON travels as an intent extra and is later copied into the fragment's arguments by
     * newInstance.
     */
    public static void start(Context context, String json) {
        Intent starter = new Intent(context, PasswordCouponDetailActivity.class);
        starter.putExtra("json", json);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_passcord_coupon_detail;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("口令优惠详情").show();

        PasswordCouponDetailFragment detailFragment =
                findFragment(R.id.passcord_coupon_detail_frag_container);
        // A fragment the system already restored into the container is reused. Only a newly made
        // fragment receives the JSON from this intent.
        if (detailFragment == null) {
            detailFragment = PasswordCouponDetailFragment.newInstance(getIntent().getStringExtra("json"));
        }
        addFragment(R.id.passcord_coupon_detail_frag_container, detailFragment);

        // Create the presenter
        new PasswordCouponDetailPresenterImpl(detailFragment);
    }
}
