/*
 * Points screen that hosts one ScoreFragment in its container, reusing one already found there. It
 * then creates a ScorePresenterImpl, which attaches itself to the fragment through setPresenter.
 */
package cn.zj189.cloudsale.module.score;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class ScoreActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_score;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("积分中心").build();

        ScoreFragment fragment = findFragment(R.id.score_container);
        if (fragment == null) fragment = ScoreFragment.newInstance();
        addFragment(R.id.score_container, fragment);

        new ScorePresenterImpl(fragment);
    }
}
