/*
 * Opens the accurate-task detail screen for a tapped row of the joined-missions list.
 */
package cn.zj189.cloudsale.module.task.taskjoin;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.TaskListModel;
import cn.zj189.cloudsale.module.task.taskaccuratedetail.TaskAccurateDetailActivity;

class JoinItemClickListener implements CommonAdapter.OnItemClickListener {

    final TaskJoinFragment fragment;

    JoinItemClickListener(TaskJoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        TaskListModel.ResultBean resultBean = fragment.adapter.getData().get(position);
        // Passes the row's own id, its master mission id and its status with the flag set to true.
        // The position indexes the adapter's current data.
        TaskAccurateDetailActivity.start(fragment.context, true, resultBean.getId(), resultBean.getMissionMasterId(), resultBean.getStatus());
    }
}
