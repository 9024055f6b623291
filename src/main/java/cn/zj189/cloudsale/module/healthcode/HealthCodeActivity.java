/*
 * Hosts HealthCodeFragment in the framelayout container under a toolbar titled with the screen
 * name. It gives the fragment a new HealthCodePresenterImpl. The fragment's initData calls
 * presenter.start, so the presenter must be set before the fragment's data phase runs.
 */
package cn.zj189.cloudsale.module.healthcode;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class HealthCodeActivity extends BaseActivity {

    @Override
    protected void initViews() {
        toolBar.setTitle("健康码").build();
        // Reuses a fragment already in the container so a recreated activity does not stack a
        // second copy.
        HealthCodeFragment fragment = findFragment(R.id.framelayout);
        if (fragment == null) {
            fragment = HealthCodeFragment.newInstance();
        }
        addFragment(R.id.framelayout, fragment);
        // setPresenter also calls attachView, which gives the presenter its view back-reference.
        fragment.setPresenter(new HealthCodePresenterImpl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_frame;
    }
}
