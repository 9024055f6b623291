/*
 * Company picker screen: sets the toolbar title, reuses the picker fragment already in the frame
 * or creates one, then binds a new presenter to it.
 */
package cn.zj189.cloudsale.module.admin.admincompany;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class AdminCompanyActivity extends BaseActivity{

    private AdminCompanyFragment fragment;

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.title_selenablecompany).show();

        fragment = findFragment(R.id.companyContentFrame);
        if(fragment == null){
            fragment = AdminCompanyFragment.newInstance();
        }
        addFragment(R.id.companyContentFrame,fragment);
        // Created after the fragment is added; its constructor calls setPresenter on the fragment.
        new AdminCompanyPresenterImpl(fragment);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_admincompany;
    }
}
