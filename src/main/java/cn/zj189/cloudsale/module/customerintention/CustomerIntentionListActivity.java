/*
 * Hosts the intention product list: it sets the toolbar title, reuses the fragment already in the
 * container or creates one, and then binds a new presenter to that fragment.
 */
package cn.zj189.cloudsale.module.customerintention;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class CustomerIntentionListActivity extends BaseActivity {

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.title_customer_intention).build();
        CustomerIntentionListFragment fragment = findFragment(R.id.fragment_container);
        if (fragment == null) {
            fragment = CustomerIntentionListFragment.newInstance();
        }
        addFragment(R.id.fragment_container, fragment);
        // Constructing the presenter is enough here, because its constructor passes itself to the
        // fragment through setPresenter.
        new CustomerIntentionPresenterImpl(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_intention_list;
    }
}
