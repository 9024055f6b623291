/*
 * Hosts the full-screen launch screen. The fullscreen window flag is set while the layout id is
 * requested. The launch fragment is then placed and bound to a new presenter, whose constructor
 * registers itself with the fragment.
 */
package cn.zj189.cloudsale.module.launch;

import android.view.WindowManager;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class LaunchActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_launch;
    }

    @Override
    protected void initViews() {
        LaunchFragment fragment = (LaunchFragment) getSupportFragmentManager().findFragmentById(R.id.launch_holder);
        if (fragment == null) {
            fragment = LaunchFragment.newInstance();
        }
        addFragment(R.id.launch_holder, fragment);
        new LaunchPresenterImpl(fragment);

    }
}
