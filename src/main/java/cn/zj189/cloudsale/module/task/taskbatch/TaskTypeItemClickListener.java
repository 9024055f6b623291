/*
 * Handles a pick in the type filter dialog: it toggles the selection, stores the catalog id on the
 * fragment, reloads batches for that id and closes the dialog.
 */
package cn.zj189.cloudsale.module.task.taskbatch;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.util.UIHelper;

class TaskTypeItemClickListener implements CommonAdapter.OnItemClickListener {
    final TaskBatchFragment fragment;
    final TaskTypeAdapter adapter;

    TaskTypeItemClickListener(TaskBatchFragment fragment, TaskTypeAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        boolean unCheck = false;
        // Tapping the selected row clears the filter: with row 2 selected, tapping row 2 sets
        // catalogId and the selection to -1, while tapping row 0 stores the id of catalogs entry
        // 0.
        if (position == adapter.getSelected()) {
            unCheck = true;
        }

        if (unCheck) {
            fragment.catalogId = -1;
        } else {
            fragment.catalogId = fragment.catalogs.get(position).getId();
        }
        adapter.setSelected(unCheck ? -1 : position);

        if (fragment.presenter != null) {
            fragment.presenter.loadBatches(fragment.catalogId);
        }

        UIHelper.safeDismissDialog(fragment.filterDialog);
    }
}
