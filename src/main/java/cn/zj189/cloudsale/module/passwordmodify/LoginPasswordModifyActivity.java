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
        toolBar.setTitle(2131689973)
                .build();
        // An existing fragment in the container is reused. A new one is made only when none is
        // found.
        LoginPasswordModifyFragment fragment = (LoginPasswordModifyFragment) findFragment(2131297369);
        if (fragment == null) {
            fragment = LoginPasswordModifyFragment.newInstance();
        }
        addFragment(2131297369, fragment);
        // The presenter attaches itself to the fragment through setPresenter in its constructor.
        new PasswordModifyPresenterImpl(fragment);
    }
}
