/*
 * Hosts the password-recovery form in a single content container and links it to its presenter.
 */
package cn.zj189.cloudsale.module.forgetpwd;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class ForgetPasswordActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_fragment_content;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.include_toolbar_title_find_pwd).build();
        // Reuses the fragment that is already in the container after recreation, and creates one
        // only when none exists.
        ForgetPasswordFragment fragment = findFragment(R.id.flContent);
        if (fragment == null) {
            fragment = ForgetPasswordFragment.newInstance();
        }
        addFragment(R.id.flContent, fragment);

        // Must run after the fragment is chosen. The presenter constructor calls setPresenter on
        // the fragment, and the fragment's click handlers need that presenter.
        new ForgetPasswordPresenterImpl(fragment);
    }
}
