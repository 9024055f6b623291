/*
 * Forwards a delete-button click on a progress row to the adapter's remove listener, passing the
 * row position and the entry id.
 */
package cn.zj189.cloudsale.module.task.taskprogress;

import android.view.View;

import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.model.TaskProgressModel;

class RemoveClickListener implements View.OnClickListener {
  final TaskProgressAdapter adapter;
  final BaseViewHolder holder;
  final TaskProgressModel.ResultBean bean;

  RemoveClickListener(TaskProgressAdapter adapter, BaseViewHolder holder, TaskProgressModel.ResultBean bean) {
    this.adapter = adapter;
    this.holder = holder;
    this.bean = bean;
  }

  @Override public void onClick(View v) {
    if (adapter.removeListener != null) {
      // The position is read at click time, so it reflects rows that moved after binding; nothing
      // happens when no listener is set.
      adapter.removeListener.onRemove(holder.getAdapterPosition(), bean.getId());
    }
  }
}
