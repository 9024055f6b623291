/*
 * The screen operations the commission record presenter and its subscribers call: showing and
 * hiding loading, showing messages, setting the year and month, and showing the two record
 * responses.
 */
package cn.zj189.cloudsale.module.commissionrecord;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.CommissionMonthRecordModel;

public interface CommissionRecordView extends BaseView<CommissionRecordPresenter> {

    void hideLoading();

    void showLoading();

    void showMessage(String msg);

    void showMonth(String month);

    void showRecords(CommissionMonthRecordModel data1, CommissionMonthRecordModel data2);

    void showYear(String year);
}
