/*
 * Declares what the presenter and the subscribers need from the screen: list display, loading
 * toggles and the cloud or normal mode flag.
 */
package cn.zj189.cloudsale.module.groupbuy;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.SpecialModel;

import java.util.List;

/**
 *  View 和 Presenter 的契约
 *
 *
 */

public interface GroupBuyView extends BaseView<GroupBuyPresenter> {

    void showGroupBuys(List<SpecialModel> result);

    void hideLoading();

    void showLoading();

    boolean isCloud();
}
