/*
 * Operations the presenter and subscriber call on the health code screen: one setter per figure,
 * loading and failure feedback, and getUser2, which supplies the user whose id is queried.
 */
package cn.zj189.cloudsale.module.healthcode;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.HealthCodeModel;
import cn.zj189.cloudsale.model.UserModel;

import java.util.List;

public interface HealthCodeView extends BaseView<HealthCodePresenter> {
    void showOrderNum(String orderNum);

    void showPoints(String points);

    void showLastUpdate(String updateTime);

    UserModel.UserBean getUser2();

    void showCodeLogo(String logoUrl);

    void showLoadFailed();

    void hideLoading();

    void showCodeStandards(List<HealthCodeModel.CodeStdsBean> standards);

    void showLoading();

    void showSettleScore(String settleScore);
}
