/*
 * Click handler for one row's select control that keeps the row position captured at bind time and
 * forwards it to the adapter's select listener if one is set.
 */
package cn.zj189.cloudsale.module.admin.admincompany;

import android.view.View;

class ItemSelectClickListener implements View.OnClickListener {

    final AdminCompanyAdapter adapter;
    final int position;

    ItemSelectClickListener(AdminCompanyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onSelect(position);
        }
    }
}
