/*
 * Handles a tap in TaskMineFragment's status dialog. It toggles a single status filter, stores the
 * choice on the fragment, updates the adapter's highlight, asks the fragment to apply the filter
 * and then dismisses the dialog.
 */
package cn.zj189.cloudsale.module.task.taskmine;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.TaskStatusModel;
import cn.zj189.cloudsale.util.UIHelper;

class StatusItemClickListener implements CommonAdapter.OnItemClickListener {
    final TaskMineFragment fragment;

    final TaskStatusAdapter adapter;

    StatusItemClickListener(TaskMineFragment fragment,  TaskStatusAdapter adapter) {
        this.fragment = fragment;

        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Tapping the row that is already highlighted clears the filter to -1. Any other row
        // selects statuses.get(position).getStatus(), so if row 1 is highlighted and row 3 is
        // tapped, row 3's status is used.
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
