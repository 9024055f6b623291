/*
 * Tab click handler for the order trace section. It replaces the trace adapter's rows with this
 * tab's list, highlights the tapped label in the main colour, and returns the other label to the
 * secondary text colour.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;

import java.util.ArrayList;

class TraceTabSwitchListener implements View.OnClickListener {

    private final OrderDetailFragment fragment;
    private final OrderTraceAdapter adapter;
    private final ArrayList list;
    private final TextView activeTab;
    private final TextView inactiveTab;

    TraceTabSwitchListener(OrderDetailFragment orderDetailFragment, OrderTraceAdapter adapter, ArrayList list, TextView activeTab, TextView inactiveTab) {
        fragment = orderDetailFragment;
        this.adapter = adapter;
        this.list = list;
        this.activeTab = activeTab;
        this.inactiveTab = inactiveTab;
    }

    @Override
    public void onClick(View v) {
        // Because OrderTraceAdapter.setData also updates the empty view, a tab with no rows shows
        // that view instead of a blank list.
        adapter.setData(list);
        activeTab.setTextColor(fragment.getResources().getColor(R.color.main_color));
        inactiveTab.setTextColor(fragment.getResources().getColor(R.color.second_text));
    }
}
