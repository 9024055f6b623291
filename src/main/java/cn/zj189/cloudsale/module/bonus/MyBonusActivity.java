/*
 * Hosts the bonus screen: sets the toolbar title, reuses a fragment already in the container or
 * creates one, and wires a new presenter to it.
 */
package cn.zj189.cloudsale.module.bonus;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class MyBonusActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bonus;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.actionbar_title_bonus).build();
        // A fragment already in the container is reused rather than replaced with a new instance.
        MyBonusFragment myBonusFragment = findFragment(R.id.fragment_content);
        if (myBonusFragment == null) {
            myBonusFragment = MyBonusFragment.newInstance();
        }
        addFragment(R.id.fragment_content, myBonusFragment);
        // the presenter registers itself with the fragment
        new MyBonusPresenterImpl(myBonusFragment);
    }
}
