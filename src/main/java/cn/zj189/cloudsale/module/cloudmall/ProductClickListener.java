/*
 * Sends a product row's tap to the adapter's item click listener, along with the product index
 * captured when the row was bound.
 */
package cn.zj189.cloudsale.module.cloudmall;

import android.view.View;

class ProductClickListener implements View.OnClickListener {

    private final CloudMallAdapter.ProductViewHolder holder;
    private final int position;

    public ProductClickListener(CloudMallAdapter.ProductViewHolder holder, int pos) {
        this.holder = holder;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        // The listener is looked up when the tap happens, so one registered after binding is still
        // called. If none is registered, the tap is ignored.
        if (holder.adapter.itemClickListener != null)
            holder.adapter.itemClickListener.onItemClick(v, position);
    }
}
