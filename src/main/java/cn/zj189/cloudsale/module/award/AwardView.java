/*
 * Contract the award presenter and subscriber use to drive the screen: list results, the loading
 * state and the isCloud flag.
 */
package cn.zj189.cloudsale.module.award;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.AwardModel;

import java.util.List;

public interface AwardView extends BaseView<AwardPresenter> {

    void showAwards(List<AwardModel.AwardsBean> awards);

    void hideLoading();

    void showLoading();

    boolean isCloud();
}
