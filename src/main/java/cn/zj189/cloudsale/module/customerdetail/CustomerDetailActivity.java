/*
 * Hosts the customer detail screen for the id passed as KEY_CUSTOMER_ID, attaching a
 * CustomerDetailFragment and a CustomerDetailPresenterImpl that also handles the toolbar menu tap.
 */
package cn.zj189.cloudsale.module.customerdetail;

import android.text.TextUtils;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.util.CommonsUtils;

public class CustomerDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_detail;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.title_management_customer).setMenuTextWithFont(getString(R.string.jsfont_setting), "fonts/iconfonts.ttf").build();

        String customerId = getIntent().getStringExtra("KEY_CUSTOMER_ID");
        // Without an id the screen keeps only its toolbar: no fragment or presenter is created.
        if (customerId == null || TextUtils.isEmpty(customerId)) {
            return;
        }

        CustomerDetailFragment fragment = findFragment(R.id.contentFrame);
        if (fragment == null) {
            fragment = CustomerDetailFragment.newInstance(customerId);
        }
        addFragment(R.id.contentFrame, fragment);
        CustomerDetailPresenterImpl presenter = new CustomerDetailPresenterImpl(fragment);
        // The presenter's onMenuClick opens the modify screen for the loaded customer.
        toolBar.setMenuClickListener(presenter);

    }

    @Override
    public void finish() {
        // Runs before super.finish on every call to finish.
        CommonsUtils.clearPageAndData();
        super.finish();
    }
}
