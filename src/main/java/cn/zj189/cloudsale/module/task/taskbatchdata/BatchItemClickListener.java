/*
 * Opens the task detail screen for the row that was tapped in the batch list.
 */
package cn.zj189.cloudsale.module.task.taskbatchdata;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.TaskListModel;
import cn.zj189.cloudsale.module.task.taskdetail.TaskDetailActivity;

class BatchItemClickListener implements CommonAdapter.OnItemClickListener {
    final TaskBatchDataFragment fragment;

    BatchItemClickListener(TaskBatchDataFragment taskMineFragment) {
        this.fragment=taskMineFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter's current data, which is the list last passed to
        // showList, so the row and the bean match.
        TaskListModel.ResultBean bean=fragment.adapter.getData().get(position);
        TaskDetailActivity.start(fragment.activity,bean.getId());
    }
}
