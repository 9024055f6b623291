/*
 * Hosts the customer tag screen: it sets up the toolbar with an icon-font add button, places the
 * tag list fragment in its container and wires a presenter to both.
 */
package cn.zj189.cloudsale.module.customertarget;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

/**
 * 客户标签管理主页
 */

public class CustomerTargetActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_target;
    }

    @Override
    protected void initViews() {
        //初始化顶部栏
        toolBar.setTitle(R.string.customer_target)
                .setMenuTextWithFont(getString(R.string.ic_add), "fonts/iconfonts.ttf")
                .show();
        CustomerTargetFragment targetFragment = findFragment(R.id.customer_target_container);
        // A new fragment is created only when findFragment finds none in the container, so no
        // second copy is added.
        if(targetFragment == null) {
            targetFragment = CustomerTargetFragment.newInstance();
        }
        addFragment(R.id.customer_target_container, targetFragment);
        // The constructor registers the presenter with the fragment through setPresenter, and the
        // same object handles toolbar menu clicks by opening the add-tag dialog.
        CustomerTargetPresenterImpl customerTargetPresenter = new CustomerTargetPresenterImpl(targetFragment);
        toolBar.setMenuClickListener(customerTargetPresenter);
    }
}
