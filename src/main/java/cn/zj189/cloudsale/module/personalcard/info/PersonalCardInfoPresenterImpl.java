/*
 * Backs the card info screen by fetching the current user's card detail, whose view settings set
 * the switches. It also sends one item's display flag whenever a switch changes.
 */
package cn.zj189.cloudsale.module.personalcard.info;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.salesbizcard.SalesBizCard;
import cn.zj189.cloudsale.api.salesbizcard.SalesBizCardParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

public class PersonalCardInfoPresenterImpl implements PersonalCardInfoPresenter {
  PersonalCardInfoView view;

  public PersonalCardInfoPresenterImpl(PersonalCardInfoView view) {
    this.view = view;
    // The view receives this presenter here, so creating the object is enough to connect the two.
    this.view.setPresenter(this);
  }

  @Override public void loadDetail() {
    SalesBizCard salesBizCard = NetManager.create(SalesBizCard.class);
    RxManager.getInstance().subscribe(view,salesBizCard
        .detail(new SalesBizCardParams.Detail(SKApplication.getInstance().getUserInfo().getUserid())),
        new ViewSettingsSubscriber(this, true, false));
  }

  @Override public void onDestroy() {

  }

  @Override public void saveSetting(String itemKey, boolean display) {
    SalesBizCard salesBizCard = NetManager.create(SalesBizCard.class);
    // The item key is one of the names used by the switch listeners, such as email or tags.
    RxManager.getInstance().subscribe(view,salesBizCard.set(new SalesBizCardParams.Setting(itemKey, display)),
        new SettingSaveSubscriber(this,true,false));
  }
}
