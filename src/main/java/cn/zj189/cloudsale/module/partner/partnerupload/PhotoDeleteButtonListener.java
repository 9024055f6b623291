/*
 * Click handler for a grid item's delete button. It forwards the holder's current position to the
 * adapter's delete listener and does nothing when no listener is set.
 */
package cn.zj189.cloudsale.module.partner.partnerupload;

import android.view.View;

import cn.zj189.cloudsale.base.BaseViewHolder;

class PhotoDeleteButtonListener implements View.OnClickListener {
    final PartnerUploadAdapter adapter;
    final BaseViewHolder holder;

    PhotoDeleteButtonListener(PartnerUploadAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.deleteListener != null) {
            adapter.deleteListener.onDelete(holder.getAdapterPosition());
        }
    }
}
