/*
 * Admin menu screen: sets the toolbar title, places the admin fragment in the content frame and
 * attaches a presenter to it.
 */
package cn.zj189.cloudsale.module.admin;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class AdminActivity extends BaseActivity {
    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.title_admin).show();

        AdminFragment adminFragment = findFragment(R.id.contentFrame);
        if(adminFragment == null){
            adminFragment = AdminFragment.newInstance();
        }
        addFragment(R.id.contentFrame,adminFragment);
        // The presenter's constructor registers itself with the fragment through setPresenter.
        new AdminPresenterImpl(adminFragment);

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_admin;
    }
}
