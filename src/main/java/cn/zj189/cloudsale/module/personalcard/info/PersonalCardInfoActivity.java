/*
 * Hosts the card info fragment under a titled toolbar and builds its presenter. Both the toolbar
 * back button and the hardware back key finish with RESULT_OK and the starting intent.
 */
package cn.zj189.cloudsale.module.personalcard.info;

import android.view.KeyEvent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class PersonalCardInfoActivity extends BaseActivity {

  @Override protected int getLayoutId() {
    return R.layout.activity_personal_card_info;
  }

  @Override protected void initViews() {
    toolBar.setTitle("显示信息").setNavigationClickListener(new BackClickListener(this)).show();
    PersonalCardInfoFragment fragment =
        (PersonalCardInfoFragment) findFragment(R.id.frameLayout);
    // A fragment already in the container is reused rather than replaced.
    if (fragment == null) {
      fragment = PersonalCardInfoFragment.newInstance();
    }
    // The presenter is built after the fragment is added and attaches itself to it through
    // setPresenter.
    addFragment(R.id.frameLayout, fragment);
    // Create the presenter
    new PersonalCardInfoPresenterImpl(fragment);
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      this.setResult(RESULT_OK, this.getIntent());
      finish();
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }
}
