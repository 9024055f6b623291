/*
 * Callbacks the batch presenter and its subscribers use to drive the screen: the loading indicator
 * and the catalog, status and batch lists, plus getCatalogId, which supplies the type filter for
 * full loads.
 */
package cn.zj189.cloudsale.module.task.taskbatch;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.TaskBatchModel;
import cn.zj189.cloudsale.model.TaskCatalogModel;
import cn.zj189.cloudsale.model.TaskStatusModel;

import java.util.List;

public interface TaskBatchView extends BaseView<TaskBatchPresenter> {

    void hideLoading();

    void showLoading();

    void showCatalogs(List<TaskCatalogModel.ResultBean> models);

    void showBatches(List<TaskBatchModel.ResultBean> models);

    int getCatalogId();

    void showStatuses(List<TaskStatusModel.ResultBean> models);
}
