/*
 * Hosts the WeChat login screen. It titles the toolbar, reuses the WechatLoginFragment already in
 * the content frame or adds a new one, and creates a WechatLoginPresenter2 for that fragment.
 */
package cn.zj189.cloudsale.module.wechatlogin;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class WechatLoginActivity extends BaseActivity {
    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.wechat_login_title).show();

        int containerId = R.id.content_frame;
        WechatLoginFragment fragment = findFragment(containerId);
        if(fragment ==null){
            fragment = WechatLoginFragment.newInstance();
            addFragment(containerId, fragment);
        }
        // The fragment's initViews calls presenter.loadInitialState, so the fragment's presenter
        // must be set through setPresenter before its views are built.
        new WechatLoginPresenter2(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_login;
    }
}
