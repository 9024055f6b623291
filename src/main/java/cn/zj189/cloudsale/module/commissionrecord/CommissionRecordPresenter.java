/*
 * The calls a commission record view makes on its presenter: reading the month options and the
 * selected index, and choosing a month.
 */
package cn.zj189.cloudsale.module.commissionrecord;

import cn.zj189.cloudsale.base.BasePresenter;

import java.util.ArrayList;

public interface CommissionRecordPresenter extends BasePresenter {
    ArrayList<String> getMonthOptions();

    int getSelectedIndex();

    void selectMonth(int index);
}
