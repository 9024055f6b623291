/*
 * Handles a tap on a value inside one spec group. The child adapter marks the tapped value, and
 * the value it returns is recorded in the parent's selectedValues under the group's position.
 */
package cn.zj189.cloudsale.module.huabei;

import android.view.View;

import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;

class SpecChildClickListener implements CommonAdapter.OnItemClickListener {
  final SpecAdapter specAdapter;
  final SpecChildrenAdapter childrenAdapter;
  final BaseViewHolder holder;

  SpecChildClickListener(SpecAdapter specAdapter,
      SpecChildrenAdapter childrenAdapter, BaseViewHolder holder) {
    this.specAdapter = specAdapter;
    this.childrenAdapter = childrenAdapter;
    this.holder = holder;
  }

  @Override
  public void onItemClick(View view, int number) {
    String attrValue = childrenAdapter.selectItem(number);
    // The holder's adapter position is read at click time, not captured when the row was bound.
    specAdapter.selectedValues.put(holder.getAdapterPosition(), attrValue);
  }
}
