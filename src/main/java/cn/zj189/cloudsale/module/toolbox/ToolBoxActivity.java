/*
 * Hosts the toolbox fragment in R.id.fragment, reusing one already present in that container
 * before creating a new one, and then builds a ToolBoxPresenter2 around it.
 */
package cn.zj189.cloudsale.module.toolbox;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

/**
 * 工具箱界面
 */

public class ToolBoxActivity extends BaseActivity {

    @Override
    protected void initData() {
        ToolBoxFragment fragment = findFragment(R.id.fragment);
        if (fragment == null)
            fragment = ToolBoxFragment.newInstance();
        addFragment(R.id.fragment, fragment);
        new ToolBoxPresenter2(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_cli_fragment;
    }
}
