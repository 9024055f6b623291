/*
 * Receives both responses of the merged request made in TaskJoinPresenterImpl.subscribe as
 * separate items. Each item is told apart by its runtime type. A status model becomes the filter
 * choices, and a task list model fills the list. Errors show the inherited message as a toast, and
 * loading changes go to the view's swipe indicator.
 */
package cn.zj189.cloudsale.module.task.taskjoin;

import android.text.TextUtils;

import cn.zj189.cloudsale.model.TaskListModel;
import cn.zj189.cloudsale.model.TaskStatusModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

class JoinStatusSubscriber extends RxSubscriber<Object> {

    final TaskJoinPresenterImpl presenter;

    JoinStatusSubscriber(TaskJoinPresenterImpl presenter, boolean showLoading, boolean cancelable) {
        super(showLoading, cancelable);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast(message);
    }

    @Override
    protected void _onNext(Object o) {
        // Items of any other type are ignored.
        if(o instanceof TaskStatusModel){
            TaskStatusModel t = (TaskStatusModel) o;
            List<TaskStatusModel.ResultBean> statusList = new ArrayList<>();
            // An empty result still hands an empty list to the view. onFilterClick only checks for
            // null, so the dialog would then open with no rows.
            if (t.getResult().size() > 0) {
                for (TaskStatusModel.ResultBean b :
                        t.getResult()) {
                    // Drops the entry named "已派发" by exact text match, so that status is not
                    // offered as a filter choice.
                    if (!TextUtils.equals("已派发", b.getName())) {
                        statusList.add(b);
                    }
                }
            }
            presenter.view.setStatusList(statusList);
        }else if(o instanceof TaskListModel){
            TaskListModel t = (TaskListModel) o;
            presenter.view.showJoins(t.getResult());
        }
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
