/*
 * Single-selection click handler for one partner row. It records the row's current position as the
 * adapter's selection and redraws all rows, so the previous row's icon clears.
 */
package cn.zj189.cloudsale.module.task.taskpartner;

import android.view.View;

import cn.zj189.cloudsale.base.BaseViewHolder;

class TaskPartnerItemClickListener implements View.OnClickListener {
    private final TaskPartnerAdapter adapter;
    private final BaseViewHolder holder;

    TaskPartnerItemClickListener(TaskPartnerAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, not bind time, so it follows any moves made since
        // the row was bound.
        adapter.selectedPosition = holder.getAdapterPosition();
        adapter.notifyDataSetChanged();
    }
}
