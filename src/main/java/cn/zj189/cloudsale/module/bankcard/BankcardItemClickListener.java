/*
 * Forwards a click on a row's unbind icon to the adapter's item click listener, with the row
 * position captured at bind time. It does nothing when no listener is set.
 */
package cn.zj189.cloudsale.module.bankcard;

import android.view.View;

/** Bankcard adapter listener.
 *
 */
class BankcardItemClickListener implements View.OnClickListener {

    final BindBankcardAdapter adapter;
    final int position;

    BankcardItemClickListener(
            BindBankcardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.mOnItemClickListener != null) {
            adapter.mOnItemClickListener.onItemClick(v, position);
        }
    }
}
