/*
 * Hosts the report screen: it sets up a toolbar with a date menu and a help icon, attaches one
 * AdminReportFragment and wires an AdminReportPresenter to it. The toolbar listeners call back
 * into the two dialog methods here. The date dialog's confirm listener reaches the fragment
 * through the package-visible fragment field, so initViews must have set that field before a date
 * can be confirmed.
 */
package cn.zj189.cloudsale.module.admin.adminreport;

import android.view.KeyEvent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

public class AdminReportActivity extends BaseActivity {
  AdminReportFragment fragment;

  /**
   * The dialog cannot be dismissed by tapping outside; the confirm button builds the range and
   * hands it to the fragment.
   */
  final void showDatePickerDialog() {
    new MaterialDialog.Builder(this)
        .customView(R.layout.layout_date_picker, false)
        .positiveText(R.string.fire_confirm)
        .onPositive(new DateConfirmListener(this))
        .negativeText(R.string.fire_cancel)
        .cancelable(false)
        .show();
  }

  final void showDescriptionDialog() {
    new MaterialDialog.Builder(this)
        .title(R.string.fire_help)
        .content("报表数据包含企业旗下所有子企业的营业数据，如需只看该企业的营业数据，请登录管理后台进行查看。")
        .positiveText(R.string.fire_i_see)
        .show();
  }

  @Override protected void initViews() {
    toolBar.setTitle(R.string.title_report)
        .setMenuText(UIHelper.getString(R.string.menu_date))
        .setMenu2TextWithFont(UIHelper.getString(R.string.zj189_ico_question),
            "fonts/iconfonts.ttf")
        .setMenuClickListener(new MenuClickListener(this))
        .setMenu2ClickListener(new HelpClickListener(this))
        .show();
    // Reuses a fragment already in the container and creates one only when none is found.
    fragment = findFragment(R.id.frame_content);
    if (fragment == null) {
      fragment = AdminReportFragment.newInstance();
    }
    addFragment(R.id.frame_content, fragment);
    // The presenter registers itself with the fragment in its constructor, so no reference is kept
    // here.
    new AdminReportPresenter(fragment);
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back always goes to the fragment, which either steps up one company level or finishes the
    // activity.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      fragment.handleBack();// 处理自定义返回操作
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_admin_report;
  }
}
