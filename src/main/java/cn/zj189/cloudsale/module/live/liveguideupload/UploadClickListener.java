/*
 * Forwards a tap on a row's upload button to the adapter's listener, together with the row's
 * current position.
 */
package cn.zj189.cloudsale.module.live.liveguideupload;

import android.view.View;

import cn.zj189.cloudsale.base.BaseViewHolder;

class UploadClickListener implements View.OnClickListener {

    final LiveGuideUploadAdapter adapter;
    final BaseViewHolder holder;

    UploadClickListener(LiveGuideUploadAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The listener is read when the click happens, so one set after binding still takes
        // effect; with no listener the tap is ignored.
        LiveGuideUploadAdapter.OnUploadListener listener = adapter.uploadListener;
        if (listener != null) {
            listener.onUploadClick(v, holder.getAdapterPosition());
        }
    }
}
