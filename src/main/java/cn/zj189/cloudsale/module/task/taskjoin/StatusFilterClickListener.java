/*
 * Applies or clears a status filter from the filter dialog. It stores the choice on the fragment,
 * moves the highlighted row and reloads the list for that status.
 */
package cn.zj189.cloudsale.module.task.taskjoin;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.module.task.taskmine.TaskStatusAdapter;
import cn.zj189.cloudsale.util.UIHelper;

class StatusFilterClickListener implements CommonAdapter.OnItemClickListener {

    final TaskJoinFragment fragment;

    final TaskStatusAdapter adapter;

    StatusFilterClickListener(TaskJoinFragment fragment, TaskStatusAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // clicking the selected status again clears the filter
        boolean clicked = position == adapter.getSelectedPosition();
        // -1 stands for "no filter". Otherwise the row position maps straight into statusList, so
        // tapping row 2 uses statusList.get(2).getStatus().
        if (clicked) {
            fragment.selectedStatus = -1;
        } else {
            fragment.selectedStatus = fragment.statusList.get(position)
                    .getStatus();
        }
        // The highlight follows the same rule: -1 removes it, otherwise the tapped row is marked.
        adapter.setSelectedPosition(clicked ? -1 : position);

        fragment.filterByStatus(fragment.selectedStatus);

        // The dialog closes only after the reload has been requested.
        UIHelper.safeDismissDialog(fragment.filterDialog);
    }
}
