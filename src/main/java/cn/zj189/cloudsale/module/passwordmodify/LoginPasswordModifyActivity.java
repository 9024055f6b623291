/*
 * Hosts the password change screen. initViews sets the toolbar title, reuses the fragment already
 * in the container or creates one, then creates PasswordModifyPresenterImpl, whose constructor
 * binds itself to that fragment.
 */
package cn.zj189.cloudsale.module.passwordmodify;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

/**
 * 登录密码修改界面
 */
public class LoginPasswordModifyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_password_modify;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.password_modify_title)
                .build();
        LoginPasswordModifyFragment fragment = findFragment(R.id.login_password_modify_container);
        if (fragment == null) {
            fragment = LoginPasswordModifyFragment.newInstance();
        }
        addFragment(R.id.login_password_modify_container, fragment);
        new PasswordModifyPresenterImpl(fragment);
    }
}
