/*
 * Hosts the admin order list: it attaches one list fragment, wires a presenter to it, and sends
 * the toolbar menu to a company picker whose result goes back to the fragment.
 */
package cn.zj189.cloudsale.module.admin.adminorder;

import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.module.admin.admincompany.AdminCompanyActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;

public class AdminOrderActivity extends BaseActivity {

  private AdminOrderFragment orderFragment;

  @Override protected int getLayoutId() {
    return R.layout.activity_admin_order;
  }

  @Override protected void initViews() {
    toolBar.setTitle(R.string.admin_order_title)
        .setMenuText(UIHelper.getString(R.string.biz_order_company))
        .setMenuClickListener(new AdminOrderMenuListener(this))
        .build();
    // Reuses a fragment already registered under this container, such as one restored by the
    // system, so a second copy is not added.
    orderFragment = findFragment(R.id.frag_order_all);
    if (orderFragment == null) {
      orderFragment = AdminOrderFragment.newInstance();
    }
    addFragment(R.id.frag_order_all, orderFragment);
    new AdminOrderPresenterImpl(orderFragment);
  }

  final void openCompanyPicker() {
    CommonsUtils.to(this, AdminCompanyActivity.class, 1);
  }

  /**
   * Every result is handed to the fragment, which acts only on the company picker's request code.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    orderFragment.onActivityResult(requestCode, resultCode, data);
  }
}
