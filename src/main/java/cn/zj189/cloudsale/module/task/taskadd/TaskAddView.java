/*
 * Contract the task-add screen fulfils for its presenter and subscribers: ids, form display and
 * collection, loading state, save success, and writing an uploaded image into the current row.
 */
package cn.zj189.cloudsale.module.task.taskadd;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.ParamModel;

import java.util.List;

public interface TaskAddView extends BaseView<TaskAddPresenter> {
    String getMissionId();
    String getMissionMasterId();
    void showParams(List<ParamModel> paramModels);
    void showLoading();
    void hideLoading();
    void onSaveSuccess();
    List<ParamModel> collectParams(boolean removeEmpty);

    void setParamValue(String filePath, String value);
}
