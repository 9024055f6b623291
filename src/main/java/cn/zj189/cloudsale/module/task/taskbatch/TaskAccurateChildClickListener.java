/*
 * Click handler bound to one task list entry; on click it starts the task detail screen with that
 * entry's id, using the adapter's context.
 */
package cn.zj189.cloudsale.module.task.taskbatch;

import android.view.View;

import cn.zj189.cloudsale.model.TaskListModel;
import cn.zj189.cloudsale.module.task.taskdetail.TaskDetailActivity;

class TaskAccurateChildClickListener implements View.OnClickListener {
    final TaskAccurateChildAdapter adapter;
    final TaskListModel.ResultBean bean;

    TaskAccurateChildClickListener(TaskAccurateChildAdapter adapter, TaskListModel.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        TaskDetailActivity.start(adapter.mContext, bean.getId());
    }
}
