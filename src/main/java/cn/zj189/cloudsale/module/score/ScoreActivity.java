package cn.zj189.cloudsale.module.score;

import cn.zj189.cloudsale.base.BaseActivity;

public class ScoreActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 2131493000;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("积分中心").build();

        // An existing fragment in the container is reused before a new one is made. The presenter
        // below then attaches itself to it.
        ScoreFragment fragment = (ScoreFragment) findFragment(2131297897);
        if (fragment == null) fragment = ScoreFragment.newInstance();
        addFragment(2131297897, fragment);

        new ScorePresenterImpl(fragment);
    }
}
