/*
 * Handles a history row's delete button by passing the row's current adapter position to the
 * removal listener.
 */
package cn.zj189.cloudsale.module.search;

import android.view.View;

import cn.zj189.cloudsale.base.BaseViewHolder;

class RecordRemoveClickListener implements View.OnClickListener {
  final RecordAdapter adapter;
  final BaseViewHolder holder;

  RecordRemoveClickListener(RecordAdapter adapter, BaseViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    // Read at click time because rows shift after removals. A negative position, such as
    // RecyclerView.NO_POSITION (-1) during a pending layout, is ignored.
    int position = holder.getAdapterPosition();
    if (adapter.removeListener != null && position >= 0) {
      adapter.removeListener.remove(position);
    }
  }
}
