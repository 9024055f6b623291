/*
 * Display operations the bonus presenter calls: loading dialog, failure message, month label,
 * total and bonus rows, plus access to the hosting fragment for resources and its activity.
 */
package cn.zj189.cloudsale.module.bonus;

import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.BonusModel;

import java.util.List;

public interface MyBonusView extends BaseView<MyBonusPresenter> {
    BaseFragment getFragment();

    void hideLoading();

    void showBonuses(List<BonusModel.BonusesBean> list);

    void showLoading();

    void showMessage(String message);

    void showMonth(String month);

    void showTotal(String total);
}
