/*
 * Forwards a tap on a live-training list row to the adapter's content click listener. It passes
 * the row's current position, the content and type captured when the listener was built, and the
 * adapter's selected position.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import android.view.View;

import cn.zj189.cloudsale.base.BaseViewHolder;

class LiveTrainItemClickListener implements View.OnClickListener {
    final LiveTrainAdapter adapter;
    final BaseViewHolder holder;
    final String content;
    final String contentType;

    LiveTrainItemClickListener(LiveTrainAdapter liveTrainAdapter, BaseViewHolder baseViewHolder, String content, String contentType) {
        this.adapter = liveTrainAdapter;
        this.holder = baseViewHolder;
        this.content = content;
        this.contentType = contentType;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.contentClickListener != null) {
            // The position is passed exactly as getAdapterPosition returns it, which can be -1 for
            // a row that is no longer bound.
            this.adapter.contentClickListener.onContentClick(holder.getAdapterPosition(), this.content, this.contentType, this.adapter.selectedPosition);
        }
    }
}
