/*
 * Contract between PersonalCardPresenter and the card screen: it switches a loading indicator on
 * and off and delivers the pick result, the ad list and the business card detail.
 */
package cn.zj189.cloudsale.module.personalcard;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.AdModel;
import cn.zj189.cloudsale.model.SalesBizCardDetailModel;
import cn.zj189.cloudsale.model.SalesBizCardPickModel;

import java.util.List;

public interface PersonalCardView extends BaseView<PersonalCardPresenter> {

    void showLoading();

    void hideLoading();

    void showPickResult(SalesBizCardPickModel.ResultBean result);

    void showAds(List<AdModel> result);

    void showBizCardDetail(SalesBizCardDetailModel.ResultBean resultBean);

}
