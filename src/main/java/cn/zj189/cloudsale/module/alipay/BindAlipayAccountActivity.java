/*
 * Hosts the Alipay binding screen. It sets the toolbar title, reuses the fragment already in the
 * container or creates a new one, and adds it. It then builds the presenter, which attaches itself
 * to that fragment.
 */
package cn.zj189.cloudsale.module.alipay;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

/**
 * 绑定支付宝账号
 */

public class BindAlipayAccountActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_bundle;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.bind_alipay_account).build();

        BindAlipayAccountFragment alipayAccountFragment = findFragment(R.id.fragmentBundle);
        if (alipayAccountFragment == null) {
            alipayAccountFragment = BindAlipayAccountFragment.newInstance();
        }

        addFragment(R.id.fragmentBundle, alipayAccountFragment);

        new BindAlipayAccountPresenter(alipayAccountFragment);
    }
}
