/*
 * Reacts to a tap in the filter dialog list. Admins switch the company filter to the tapped row's
 * company, and other users toggle the batch filter stored in the fragment's arguments. Either way
 * it reloads the report and list and closes the dialog.
 */
package cn.zj189.cloudsale.module.task.taskdatadetail;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.TaskBatchModel;
import cn.zj189.cloudsale.module.task.taskbatch.TaskTypeAdapter;
import cn.zj189.cloudsale.util.UIHelper;

class FilterItemClickListener implements CommonAdapter.OnItemClickListener {
    final TaskDataDetailFragment fragment;
    final TaskTypeAdapter adapter;

    FilterItemClickListener(TaskDataDetailFragment taskDataDetailFragment, TaskTypeAdapter taskTypeAdapter) {
        this.fragment = taskDataDetailFragment;
        this.adapter = taskTypeAdapter;
    }

    @Override public void onItemClick(View view, int position) {
        // True when the tapped row is the one already selected.
        boolean isDateBatch = position == this.adapter.getSelected();
        if (this.fragment.isAdmin()){
            // The position indexes batchList directly, because the dialog rows are built from it
            // in the same order.
            this.fragment.companyId = this.fragment.batchList.get(position).getCompanyId();
            this.adapter.setSelected(position);
        }else {
            // Tapping the selected batch again clears the batch filter
            if (isDateBatch){
                // getBatchId then returns an empty string, which loadData sends as the batch id.
                this.fragment.getArguments().putString("batchId", "");
            }else {
                this.fragment.getArguments().putString("batchId", String.valueOf(this.fragment.batchList.get(position).getId()));
            }
            // -1 matches no row position, so after a clear no row is marked selected.
            this.adapter.setSelected(isDateBatch ? -1 : position);
        }
        if (this.fragment.presenter != null) this.fragment.presenter.loadData();
        UIHelper.safeDismissDialog(this.fragment.filterDialog);
    }
}
