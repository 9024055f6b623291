/*
 * Click handler for one comment's delete icon. It passes the view and the bound position to the
 * adapter's delete listener, as read at click time, and does nothing when none is set.
 */
package cn.zj189.cloudsale.module.missiondetail;

import android.view.View;

class CommentDeleteClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final int position;

    CommentDeleteClickListener(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.deleteListener != null) {
            this.adapter.deleteListener.onDelete(view, this.position);
        }

    }
}
