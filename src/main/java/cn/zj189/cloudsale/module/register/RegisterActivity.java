/*
 * Sets up the registration screen: titles the toolbar, makes sure a RegisterFragment occupies the
 * register_fragment container, and then creates a RegisterPresenterImpl whose constructor
 * registers itself with that fragment.
 */
package cn.zj189.cloudsale.module.register;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class RegisterActivity extends BaseActivity {
    @Override
    protected void initViews() {

        toolBar.setTitle(R.string.register_title).build();
        // A fragment already held in the container, as after recreation, is reused instead of
        // creating a second one.
        RegisterFragment fragment = (RegisterFragment) getSupportFragmentManager().findFragmentById(R.id.register_fragment);
        if (fragment == null) {
            fragment = RegisterFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.register_fragment, fragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.register_fragment, fragment).commit();
        }
        //创建RegisterPresenterImpl并与view关联
        new RegisterPresenterImpl(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }


}
