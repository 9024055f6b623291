/*
 * Places a CounterFragment in the content container, reusing one already attached there, and wires
 * a CounterPresenterImpl to it.
 */
package cn.zj189.cloudsale.module.counter;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class CounterActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.counter_activity;
    }

    @Override
    protected void initViews() {
        CounterFragment mainFragment = findFragment(R.id.content);
        if (mainFragment == null) {
            mainFragment = CounterFragment.newInstance();
        }
        addFragment(R.id.content, mainFragment);
        // The constructor passes itself to the fragment's setPresenter, so no field is needed to
        // keep the pair linked.
        CounterPresenter mainPresenter = new CounterPresenterImpl(mainFragment);
    }
}
