/*
 * Hosts the order list fragment in `front_container_rl`, reusing a fragment already there or
 * creating one, then builds the presenter that attaches itself to it.
 */
package cn.zj189.cloudsale.module.customerorder;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class CustomerOrderListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.customer_order_list_activity;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.title_activity_order_list).show();
        CustomerOrderListFragment fragment = findFragment(R.id.front_container_rl);
        if (fragment == null) {
            fragment = CustomerOrderListFragment.newInstance();
        }
        addFragment(R.id.front_container_rl, fragment);
        // No reference is kept; the constructor calls `setPresenter` on the fragment, which links
        // the two.
        new OrderListPresenterImpl(fragment);
    }
}
