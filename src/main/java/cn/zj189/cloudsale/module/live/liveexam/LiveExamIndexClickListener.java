/*
 * Forwards a click on one exam index row to the adapter's item listener, along with the position
 * captured when the listener was made.
 */
package cn.zj189.cloudsale.module.live.liveexam;

import android.view.View;

class LiveExamIndexClickListener implements View.OnClickListener {

    final LiveExamIndexAdapter adapter;
    final int position;

    LiveExamIndexClickListener(LiveExamIndexAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no item listener is set.
        if(adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, position);
        }
    }
}
