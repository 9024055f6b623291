/*
 * Opens the detail screen of a tapped task. It looks up the row in the fragment's adapter and
 * passes false, the task id, its mission master id and its status to
 * TaskAccurateDetailActivity.start.
 */
package cn.zj189.cloudsale.module.task.taskminedata;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.TaskListModel;
import cn.zj189.cloudsale.module.task.taskaccuratedetail.TaskAccurateDetailActivity;

class TaskMineDataItemClickListener implements CommonAdapter.OnItemClickListener {
    final TaskMineDataFragment fragment;

    TaskMineDataItemClickListener(TaskMineDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        TaskListModel.ResultBean task = fragment.adapter.getData().get(position);
        // 跳转到详情页面
        TaskAccurateDetailActivity.start(fragment.context, false, task.getId(), task.getMissionMasterId(), task.getStatus());
    }
}
