/*
 * Handles a click on a tag item by reporting the holder's current position to the adapter's delete
 * listener.
 */
package cn.zj189.cloudsale.module.personalcard.edit;

import android.view.View;

import cn.zj189.cloudsale.base.BaseViewHolder;

class TagClickListener implements View.OnClickListener{
  final TagAdapter adapter;
  final BaseViewHolder holder;

  TagClickListener(TagAdapter adapter, BaseViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override public void onClick(View view) {
    int position = holder.getAdapterPosition();
    // A negative position means the holder no longer maps to an item.
    if (adapter.deleteListener != null && position >= 0) {
      adapter.deleteListener.onDelete(position);
    }
  }
}
