/*
 * Hosts the live course list. It reuses or creates the fragment in fragment_container, adds it,
 * and then builds the presenter, which attaches itself to that fragment.
 */
package cn.zj189.cloudsale.module.live.livestudy;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

/**
 * 直播课程 Activity
 */

public class LiveStudyActivity extends BaseActivity {

    @Override
    protected void initViews() {
        LiveStudyFragment fragment = findFragment(R.id.fragment_container);
        if (fragment == null) {
            fragment = LiveStudyFragment.newInstance();
        }
        //将fragment添加到activity
        addFragment(R.id.fragment_container, fragment);

        // 创建 Presenter
        new LiveStudyPresenterImpl(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_study;
    }
}
