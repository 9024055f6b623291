/*
 * Presenter contract for the statistics screen; refresh and release come from BasePresenter.
 */
package cn.zj189.cloudsale.module.statistics;

import cn.zj189.cloudsale.base.BasePresenter;

public interface StatisticsPresenter extends BasePresenter {
}
