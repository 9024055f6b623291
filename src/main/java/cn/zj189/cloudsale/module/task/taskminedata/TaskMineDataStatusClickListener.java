/*
 * Handles a tap in TaskMineDataFragment's status dialog. It toggles the single selected status,
 * stores it on the fragment, updates the row highlight, asks the fragment to apply the filter and
 * then closes the dialog.
 */
package cn.zj189.cloudsale.module.task.taskminedata;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.TaskStatusModel;
import cn.zj189.cloudsale.module.task.taskmine.TaskStatusAdapter;
import cn.zj189.cloudsale.util.UIHelper;

class TaskMineDataStatusClickListener implements CommonAdapter.OnItemClickListener {
    final TaskMineDataFragment fragment;

    final TaskStatusAdapter adapter;

    TaskMineDataStatusClickListener(TaskMineDataFragment fragment,  TaskStatusAdapter adapter) {
        this.fragment = fragment;

        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Tapping the highlighted row clears the filter to -1. Any other row selects
        // statuses.get(position).getStatus(), which relies on the dialog rows matching the order
        // of statuses.
        boolean duplicated = position == adapter.getSelectedPosition();

        if (duplicated) {
            fragment.selectedStatus = -1;
        } else {
            fragment.selectedStatus = fragment.statuses.get(position).getStatus();
        }

        adapter.setSelectedPosition(duplicated ? -1 : position);

        fragment.applyStatusFilter(fragment.selectedStatus);

        UIHelper.safeDismissDialog(fragment.statusDialog);
    }
}
