/*
 * Turns a tap on a row's delete control into a delete callback carrying that row's position.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import android.view.View;

import cn.zj189.cloudsale.base.BaseViewHolder;

class LiveRoomHolderClickListener implements View.OnClickListener {
    final LiveRoomImageAdapter adapter;
    final BaseViewHolder holder;

    LiveRoomHolderClickListener(LiveRoomImageAdapter liveRoomImageAdapter, BaseViewHolder baseViewHolder) {
        this.adapter = liveRoomImageAdapter;
        this.holder = baseViewHolder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        // getAdapterPosition returns -1 when the holder is no longer bound, so this check keeps a
        // stale tap from reaching the listener.
        if (this.adapter.deleteListener != null && position >= 0) {
            this.adapter.deleteListener.onDelete(position);
        }
    }
}
