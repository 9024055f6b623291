/*
 * Sets an empty toolbar title, places the mall fragment in R.id.content and builds its presenter.
 */
package cn.zj189.cloudsale.module.cloudmall;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

/**
 * 云品城页
 */
public class CloudMallActivity extends BaseActivity {
    @Override
    protected void initViews() {
        toolBar.setTitle("").build();
        // Reusing a fragment that is already in the container, such as one restored by the system,
        // avoids adding a second copy on top of it.
        CloudMallFragment fragment = findFragment(R.id.content);
        if (fragment == null) {
            fragment = CloudMallFragment.newInstance();
        }
        addFragment(R.id.content, fragment);

        // The fragment is passed to the presenter's constructor; the activity keeps no reference
        // to the presenter.
        new CloudMallPresenter2(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_mall;
    }

}
