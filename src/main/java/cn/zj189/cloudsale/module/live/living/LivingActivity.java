/*
 * Hosts the live-room list screen: it reuses or creates the LivingFragment in living_container and
 * attaches a LivingPresenterImpl to it.
 */
package cn.zj189.cloudsale.module.live.living;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class LivingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_living;
    }

    @Override
    protected void initViews() {
        // A fragment already in the container is reused rather than replaced by a new instance.
        LivingFragment livingFragment = findFragment(R.id.living_container);
        if (livingFragment == null) {
            livingFragment = LivingFragment.newInstance();
        }
        addFragment(R.id.living_container, livingFragment);
        // The presenter's constructor calls setPresenter on the fragment, so no reference is kept
        // here.
        new LivingPresenterImpl(livingFragment);
    }

}
