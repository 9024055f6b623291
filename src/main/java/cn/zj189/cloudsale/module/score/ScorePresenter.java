/*
 * Adds loadRecords, which fetches records for a given date range.
 */
package cn.zj189.cloudsale.module.score;

import cn.zj189.cloudsale.base.BasePresenter;

public interface ScorePresenter extends BasePresenter {
    void loadRecords(String startDate, String endDate);
}
