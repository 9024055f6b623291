/*
 * Hosts the business collection list screen. It titles the toolbar, places the list fragment in
 * its container and attaches a presenter to that fragment.
 */
package cn.zj189.cloudsale.module.business.businesscollection;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseActivity;

public class BusinessCollectionActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_collection;
    }

    @Override
    protected void initViews() {
        boolean isLevelSecond = SKApplication.getInstance().getUserInfo().isLevelSecond();
        toolBar.setTitle( "商机信息" ).build();
        BusinessCollectionFragment fragment = findFragment( R.id.fragment_container );
        // A fragment already in the container is reused. Only a newly built one receives the
        // user's level flag in its arguments.
        if (fragment == null) {
            fragment = BusinessCollectionFragment.newInstance( isLevelSecond );
        }
        addFragment( R.id.fragment_container, fragment );
        // The presenter's constructor registers it with the fragment through setPresenter, so no
        // reference is kept here.
        new BusinessCollectionPresenterImpl( fragment );
    }
}
