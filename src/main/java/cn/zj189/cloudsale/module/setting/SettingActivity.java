/*
 * Hosts the settings screen: it sets the toolbar title, puts the settings fragment in the content
 * container and wires a new presenter to it.
 */
package cn.zj189.cloudsale.module.setting;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.setting_title).build();
        // A fragment already in the container is reused instead of adding a duplicate. The
        // presenter is still created each time, because it attaches itself to the view.
        SettingFragment settingFragment = findFragment(R.id.content);
        if (settingFragment == null) {
            settingFragment = SettingFragment.newInstance();
        }
        addFragment(R.id.content, settingFragment);
        new SettingPresenterImpl(settingFragment);
    }
}
