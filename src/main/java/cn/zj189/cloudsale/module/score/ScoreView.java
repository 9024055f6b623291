/*
 * Callbacks for the points page, plus getStartDate and getEndDate, which ScorePresenterImpl.start
 * reads to build the record request.
 */
package cn.zj189.cloudsale.module.score;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.IntegralModel;
import cn.zj189.cloudsale.model.IntegralRecordModel;

public interface ScoreView extends BaseView<ScorePresenter> {

    void showIntegral(IntegralModel.ResultBean integralBean);

    void showRecords(IntegralRecordModel.ResultBean result);

    String getStartDate();

    String getEndDate();

    void hideLoading();

    void showLoading();
}
