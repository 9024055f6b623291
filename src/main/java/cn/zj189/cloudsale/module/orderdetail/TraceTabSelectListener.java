/*
 * Tab click handler for the order trace section. It swaps the shared trace adapter to this tab's
 * list, then colours the tapped tab label with the main colour and the other with the secondary
 * text colour.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;

import java.util.ArrayList;

class TraceTabSelectListener implements View.OnClickListener {

    private final OrderDetailFragment fragment;
    private final OrderTraceAdapter adapter;
    private final ArrayList list;
    private final TextView activeTab;
    private final TextView inactiveTab;

    TraceTabSelectListener(OrderDetailFragment orderDetailFragment, OrderTraceAdapter adapter, ArrayList list, TextView activeTab, TextView inactiveTab) {
        fragment = orderDetailFragment;
        this.adapter = adapter;
        this.list = list;
        this.activeTab = activeTab;
        this.inactiveTab = inactiveTab;
    }

    @Override
    public void onClick(View v) {
        // Goes through OrderTraceAdapter.setData, so an empty list for this tab also shows the
        // adapter's empty view.
        adapter.setData(list);
        activeTab.setTextColor(fragment.getResources().getColor(R.color.main_color));
        inactiveTab.setTextColor(fragment.getResources().getColor(R.color.second_text));
    }
}
