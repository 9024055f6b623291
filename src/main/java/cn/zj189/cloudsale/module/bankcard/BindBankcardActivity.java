/*
 * Hosts the bank card screen. It sets the toolbar title, reuses the fragment already in the
 * container or creates one, attaches it, and binds a new BindBankcardPresenter whose constructor
 * registers itself on the fragment.
 */
package cn.zj189.cloudsale.module.bankcard;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class BindBankcardActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_bankcard;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.title_bind_bankcard).show();
        BindBankcardFragment bindBankcardFragment = findFragment(R.id.bankcard_content_frame);
        if (bindBankcardFragment == null) {
            bindBankcardFragment = BindBankcardFragment.newInstance();
        }
        addFragment(R.id.bankcard_content_frame, bindBankcardFragment);
        new BindBankcardPresenter(bindBankcardFragment);
    }

}
