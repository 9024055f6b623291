/*
 * Launch screen view that starts routing once its data is initialised. When the presenter's
 * delayed consumers fire, it opens the main, login or new-version screen.
 */
package cn.zj189.cloudsale.module.launch;

import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.module.login.LoginActivity;
import cn.zj189.cloudsale.module.main.MainActivity;
import cn.zj189.cloudsale.module.newVersion.NewVersionActivity;
import cn.zj189.cloudsale.util.CommonsUtils;

public class LaunchFragment extends BaseFragment implements LaunchView {

    private LaunchPresenter presenter;

    public static LaunchFragment newInstance() {
        return new LaunchFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_launch;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void initData() {
        // Without a presenter set, nothing routes and the screen stays on.
        if (presenter != null) {
            presenter.next();
        }
    }

    @Override
    public void goToMain() {
        // Each goTo method starts the target activity and then finishes this one, so Back does not
        // return to the launch screen.
        CommonsUtils.to(this, MainActivity.class);
        finishActivity();
    }

    @Override
    public void goToLogin() {
        CommonsUtils.to(this, LoginActivity.class);
        finishActivity();
    }

    @Override
    public void goToNewVersion() {
        CommonsUtils.to(this, NewVersionActivity.class);
        finishActivity();
    }

    @Override
    public void setPresenter(LaunchPresenter presenter) {
        this.presenter = presenter;
    }
}
