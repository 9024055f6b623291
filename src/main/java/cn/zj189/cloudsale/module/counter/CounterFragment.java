/*
 * Fragment half of the counter screen's view–presenter pair; it uses the shared recycler-view
 * layout and receives its presenter from outside.
 */
package cn.zj189.cloudsale.module.counter;

import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;

public class CounterFragment extends BaseFragment implements CounterView{

    /**
     * Set by CounterPresenterImpl's constructor, which calls setPresenter on the view it receives.
     */
    private CounterPresenter presenter;

    public static CounterFragment newInstance() {
        return new CounterFragment();
    }

    @Override
    public void setPresenter(CounterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onClick(View v) {

    }
}
