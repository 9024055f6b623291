/*
 * Hosts the payment method screen. initViews reuses or creates PaymentMethodFragment in the
 * container and binds a new PaymentMethodPresenterImpl to it.
 */
package cn.zj189.cloudsale.module.paymentmethod;

import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class PaymentMethodActivity extends BaseActivity {

    private PaymentMethodFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_method;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.payment_method_title)
                .build();
        fragment = findFragment(R.id.payment_method_container);
        if (fragment == null) {
            fragment = PaymentMethodFragment.newInstance();
        }
        addFragment(R.id.payment_method_container, fragment);
        new PaymentMethodPresenterImpl(fragment);
    }

    /**
     * Results are passed to the fragment explicitly because the fragment's onActivityResult holds
     * the payment outcome handling. The fragment field is set in initViews, which must already
     * have run.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode,resultCode,data);
    }


}
