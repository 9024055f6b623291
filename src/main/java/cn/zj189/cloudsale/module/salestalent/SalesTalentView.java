/*
 * Callbacks used by the ranking presenter and subscriber, plus getRankType, which the presenter
 * reads on each start.
 */
package cn.zj189.cloudsale.module.salestalent;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.SalesTalentModel;

public interface SalesTalentView extends BaseView<SalesTalentPresenter> {
    int getRankType();

    void showRank(SalesTalentModel rank);

    void hideLoading();

    void showLoading();
}
