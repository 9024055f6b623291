/*
 * Hosts the template list screen: it reuses or creates the list fragment, shows it, and creates
 * the presenter that drives it.
 */
package cn.zj189.cloudsale.module.live.liveguide;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class LiveGuideActivity extends BaseActivity {
    @Override
    protected void initViews() {
        // The fragment is looked up first so that one already restored in the container is reused
        // rather than duplicated.
        LiveGuideFragment fragment = findFragment(R.id.content);
        if (fragment == null) {
            fragment = LiveGuideFragment.newInstance();
        }
        addFragment(R.id.content, fragment);

        // The presenter's constructor registers itself with the fragment through setPresenter, so
        // the object stays reachable even though no reference to it is kept here.
        new LiveGuidePresenterImpl(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_guide;
    }
}
