/*
 * Hosts the product list screen: it reuses a HuaBeiFragment already in the container or creates
 * one, attaches it, then builds a HuabeiPresenter around it.
 */
package cn.zj189.cloudsale.module.huabei;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class HuaBeiActivity extends BaseActivity {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_simple_layout;
  }

  @Override
  protected void initViews() {
    toolBar.setTitle(R.string.title_activity_huabei).build();
    HuaBeiFragment fragment = findFragment(R.id.fragment_content);
    if (fragment == null) {
      fragment = HuaBeiFragment.newInstance();
    }
//    绑定
    addFragment(R.id.fragment_content, fragment);
//    创建p并绑定v
    new HuabeiPresenter(fragment);
  }
}
