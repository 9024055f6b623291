/*
 * Opens the batch data screen for the clicked row, looking up the batch id in the fragment's
 * adapter data at the clicked position.
 */
package cn.zj189.cloudsale.module.task.taskbatch;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.module.task.taskbatchdata.TaskBatchDataActivity;

class TaskBatchItemClickListener implements CommonAdapter.OnItemClickListener {
    final TaskBatchFragment fragment;

    TaskBatchItemClickListener(TaskBatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        TaskBatchDataActivity.start(fragment.activity, fragment.batchAdapter.getData().get(position).getId());
    }
}
