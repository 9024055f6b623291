/*
 * Forwards a click on a chosen-image item to the adapter's delete listener, passing the holder's
 * adapter position as read at click time and the image path captured when this listener was built.
 */
package cn.zj189.cloudsale.module.poster;

import android.view.View;

import cn.zj189.cloudsale.base.BaseViewHolder;

class ChooseItemClickListener implements View.OnClickListener {

    final PosterChooseAdapter adapter;
    final BaseViewHolder holder;
    final String path;

    ChooseItemClickListener(PosterChooseAdapter posterChooseAdapter, BaseViewHolder baseViewHolder, String path) {
        this.adapter = posterChooseAdapter;
        this.holder = baseViewHolder;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        // With no delete listener set, the click does nothing.
        if (this.adapter.deleteListener != null) {
            this.adapter.deleteListener.onDelete(this.holder.getAdapterPosition(), this.path);
        }
    }
}
