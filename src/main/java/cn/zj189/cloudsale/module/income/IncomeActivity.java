/*
 * Hosts the income screen: titles the toolbar, reuses the income fragment in its frame or creates
 * one, and attaches a new presenter to it.
 */
package cn.zj189.cloudsale.module.income;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class IncomeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.income).show();

        IncomeFragment view = findFragment(R.id.incomeFrame);
        if (null == view) {
            view = IncomeFragment.newInstance();
        }
        addFragment(R.id.incomeFrame, view);

        // The presenter links itself to the fragment through setPresenter, so no reference is kept
        // here.
        new IncomePresenterImpl(view);
    }

}
