/*
 * Hosts the partner list screen in a shared container layout and connects the fragment to its
 * presenter.
 */
package cn.zj189.cloudsale.module.partner;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

/**
 * <p>
 * 我的兼职销售员
 */
public class MyPartnerActivity extends BaseActivity {

  @Override
  protected int getLayoutId() {
    return R.layout.layout_common_container;
  }

  @Override
  protected void initViews() {
    // 初始化标题
    toolBar.setTitle(R.string.title_my_partner).build();

    // Reuses a fragment that is already in the container, for example after the activity is
    // recreated, and creates one only when none is there.
    MyPartnerFragment fragment = findFragment(R.id.container);
    if (fragment == null) {
      fragment = MyPartnerFragment.newInstance();
    }
    addFragment(R.id.container, fragment);
    // The presenter registers itself through setPresenter; the fragment's onRefresh needs that
    // reference when its views are built.
    new MyPartnerPresenter(fragment);
  }
}
