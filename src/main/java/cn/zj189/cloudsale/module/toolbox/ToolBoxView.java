/*
 * View contract that the toolbox presenter drives: replacing the stats grid's contents and turning
 * the swipe-refresh spinner on or off.
 */
package cn.zj189.cloudsale.module.toolbox;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.DataSetModel;

import java.util.List;

/**
 * 工具箱View
 */

public interface ToolBoxView extends BaseView<ToolBoxPresenter> {
    void showStats(List<DataSetModel.ResultBean> statsList);

    void hideLoading();

    void showLoading();
}
