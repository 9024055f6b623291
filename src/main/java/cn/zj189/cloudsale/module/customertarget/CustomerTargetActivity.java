package cn.zj189.cloudsale.module.customertarget;

import cn.zj189.cloudsale.base.BaseActivity;

/**
 * 客户标签管理主页
 */

public class CustomerTargetActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 2131492934;
    }

    @Override
    protected void initViews() {
        //初始化顶部栏
        toolBar.setTitle(2131689698)
                .setMenuTextWithFont(getString(2131689756), "fonts/iconfonts.ttf")
                .show();
        // Reuse the fragment already attached to this container, so a recreated activity does not
        // add a second copy.
        CustomerTargetFragment targetFragment = (CustomerTargetFragment) findFragment(2131296702);
        if(targetFragment == null) {
            targetFragment = CustomerTargetFragment.newInstance();
        }
        addFragment(2131296702, targetFragment);
        // Creating the presenter hands it to the fragment through setPresenter, and the fragment's
        // initViews calls presenter.start() without a null check.
        CustomerTargetPresenterImpl customerTargetPresenter = new CustomerTargetPresenterImpl(targetFragment);
        toolBar.setMenuClickListener(customerTargetPresenter);
    }
}
