/*
 * Hosts HomeFragment in the container view and builds a HomePresenter2 around it without keeping a
 * reference. It also forwards activity results to the fragment. That forwarding is what lets the
 * fragment clear its unread-message dot when a started screen returns OK.
 */
package cn.zj189.cloudsale.module.home;

import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class HomeActivity extends BaseActivity {

    private HomeFragment homeFragment;

    @Override
    protected void initViews() {
        // Reuses a fragment already in the container so a recreated activity does not add a
        // duplicate.
        this.homeFragment = findFragment(R.id.container);
        if (this.homeFragment == null) {
            this.homeFragment = HomeFragment.newInstance();
        }
        addFragment(R.id.container, this.homeFragment);
        new HomePresenter2(this.homeFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Explicit forwarding so the fragment's own onActivityResult check runs.
        homeFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }
}
