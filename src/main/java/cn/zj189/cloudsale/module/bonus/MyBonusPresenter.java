/*
 * Presenter contract for the bonus screen: month options, the chosen month index, and the partner
 * invitation action.
 */
package cn.zj189.cloudsale.module.bonus;

import cn.zj189.cloudsale.base.BasePresenter;

import java.util.ArrayList;

public interface MyBonusPresenter extends BasePresenter {
    ArrayList<String> getMonths();

    void selectMonth(int index);

    int getSelectedIndex();

    void invitePartners();
}
