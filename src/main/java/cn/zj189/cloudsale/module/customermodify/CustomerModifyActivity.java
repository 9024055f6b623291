/*
 * Hosts the customer-edit screen: builds the toolbar, puts the edit fragment into
 * fragment_content, creates the presenter around that fragment, and makes the presenter the
 * toolbar's menu click handler.
 */
package cn.zj189.cloudsale.module.customermodify;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class CustomerModifyActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_modify;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.customer_modify)
                .setMenuTextWithFont(getString(R.string.new_customer_title), "fonts/iconfonts.ttf")
                .build();
        // A fragment already found in fragment_content is reused; a new one is built only when
        // none is there.
        CustomerModifyFragment fragmentCustomerModify = findFragment(R.id.fragment_content);
        if (fragmentCustomerModify == null) {
            fragmentCustomerModify = CustomerModifyFragment.newInstance();
        }
        addFragment(R.id.fragment_content, fragmentCustomerModify);
        // The presenter needs the fragment, so it is created only after the fragment exists.
        CustomerModifyPresenter2 customerModifyPresenter = new CustomerModifyPresenter2(fragmentCustomerModify);
        toolBar.setMenuClickListener(customerModifyPresenter);
    }
}
