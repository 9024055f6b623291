/*
 * Click listener for a row's delete icon that reports the bound position to the adapter's item
 * click listener.
 */
package cn.zj189.cloudsale.module.customertarget;

import android.view.View;

/**
 * 标签项点击事件
 */
class TargetItemClickListener implements View.OnClickListener {

    final CustomerTargetAdapter adapter;

    final int position;

    TargetItemClickListener(CustomerTargetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Does nothing when no item click listener has been set on the adapter.
        if (adapter.mOnItemClickListener != null) {
            adapter.mOnItemClickListener.onItemClick(view, position);
        }
    }
}
