/*
 * Loads the partner list for PartnerListView and opens the partner invite when its menu item is
 * clicked. It binds itself to the view on construction. refresh sends a list request with default
 * PartnerParams and lets PartnerListSubscriber deliver the result or an error message to the view.
 */
package cn.zj189.cloudsale.module.partner;

import android.view.View;

import cn.zj189.cloudsale.api.partner.Partner;
import cn.zj189.cloudsale.api.partner.PartnerParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.view.CommonToolBar;

/**
 * <p>
 * 兼职销售员列表的presenter
 */
public class MyPartnerPresenter implements PartnerPresenter, CommonToolBar.MenuClickListener {

  PartnerListView view;

  /**
   * setPresenter is called from here, so the view has its presenter once this constructor returns.
   */
  public MyPartnerPresenter(
      PartnerListView view) {
    this.view = view;
    view.setPresenter(this);
  }

  @Override
  public void onMenuClick(View v) {
    // Reaches the host activity through the view's fragment.
    CommonsUtils.invitePartners(view.getFragment().getActivity());
  }

  @Override
  public void refresh() {
    // The flags go to RxSubscriber as cancelable true and mShow false; loading feedback comes from
    // the subscriber's showLoading and hideLoading overrides.
    RxManager.getInstance().subscribe(view,
        NetManager.create(Partner.class)
            .list(new PartnerParams()), new PartnerListSubscriber(this, true, false));
  }

}
