/*
 * Handles taps in TaskMineFragment's batch list. It reads the tapped row from the fragment's
 * adapter and opens TaskMineDataActivity for that batch, passing the batch name as the title and
 * the numeric id as a string.
 */
package cn.zj189.cloudsale.module.task.taskmine;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.TaskBatchModel;
import cn.zj189.cloudsale.module.task.taskminedata.TaskMineDataActivity;

class BatchItemClickListener implements CommonAdapter.OnItemClickListener {
    final TaskMineFragment fragment;

    BatchItemClickListener(TaskMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        TaskBatchModel.ResultBean o = fragment.adapter.getData().get(position);

        TaskMineDataActivity.start(fragment.context, o.getBatchName(), String.valueOf(o.getId()));
    }
}
