/*
 * Shows five switches that control which card items are displayed and wires each to a listener
 * that saves its new state. Once views are set up, it asks the presenter to load the current
 * settings. Loading uses one lazily built dialog, and destruction is passed on to the presenter.
 */
package cn.zj189.cloudsale.module.personalcard.info;

import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.view.SwitchView;

import com.afollestad.materialdialogs.MaterialDialog;

public class PersonalCardInfoFragment extends BaseFragment implements PersonalCardInfoView {
  /**
   * Set by the presenter's constructor through setPresenter; the listeners and initViews check it
   * for null before use.
   */
  PersonalCardInfoPresenter presenter;

  /**
   * 进度
   */
  private MaterialDialog loadingDialog;

  public static PersonalCardInfoFragment newInstance() {
    return new PersonalCardInfoFragment();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_personal_card_info;
  }

  @Override protected void initViews() {
    salesPhoneSwitch().setOnClickListener(new SalesPhoneSwitchListener(this));
    positionSwitch().setOnClickListener(new PositionSwitchListener(this));
    emailSwitch().setOnClickListener(new EmailSwitchListener(this));
    workTimeSwitch().setOnClickListener(new WorkTimeSwitchListener(this));
    tagsSwitch().setOnClickListener(new TagsSwitchListener(this));
    // Without a presenter at this point, no settings are loaded and the switches keep their
    // current state.
    if (presenter != null){
      presenter.loadDetail();
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {

    }
  }

  @Override public void setPresenter(PersonalCardInfoPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public SwitchView salesPhoneSwitch() {
    return findView(R.id.salesPhone);
  }

  @Override public SwitchView positionSwitch() {
    return findView(R.id.position);
  }

  @Override public SwitchView emailSwitch() {
    return findView(R.id.email);
  }

  @Override public SwitchView workTimeSwitch() {
    return findView(R.id.time);
  }

  @Override public SwitchView tagsSwitch() {
    return findView(R.id.tags);
  }

  @Override public void showLoading() {
    // Built on first use and reused, so repeated calls show the same dialog.
    if (loadingDialog == null) {
      loadingDialog = UIHelper.createLoadingDialog(activity, "请耐心等候...");
    }
    loadingDialog.show();
  }

  @Override public void hideLoading() {
    UIHelper.safeDismissDialog(loadingDialog);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if(presenter!=null){
      presenter.onDestroy();
    }
  }
}
