/*
 * Opens the detail screen of the tapped batch and passes its batch id as a string together with
 * true.
 */
package cn.zj189.cloudsale.module.task.taskdata;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.TaskDataListModel;
import cn.zj189.cloudsale.module.task.taskdatadetail.TaskDataDetailActivity;

class TaskItemClickListener implements CommonAdapter.OnItemClickListener {
    final TaskDataFragment fragment;

    TaskItemClickListener(TaskDataFragment taskDataFragment) {
        this.fragment=taskDataFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter's current data, so it matches the rows last given to
        // showList.
        TaskDataListModel.ResultBean bean=fragment.adapter.getData().get(position);
        TaskDataDetailActivity.start(fragment.activity,String.valueOf(bean.getBatchId()),true);
    }
}
