/*
 * Adapter for order trace rows, each a label/value pair shown in a time field and a title field.
 * It also keeps an optional empty-state view in step with the data: the view appears when the list
 * is null or empty and hides otherwise. Tab listeners swap lists in through the same setData.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;

import java.io.Serializable;
import java.util.List;

public class OrderTraceAdapter extends CommonAdapter<OrderTraceAdapter.DataBean> {

    private View emptyView;

    public OrderTraceAdapter(List<DataBean> data, View emptyView) {
        // Assigned before setData so the empty view is also toggled for the initial data.
        this.emptyView = emptyView;
        setData(data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DataBean bean, int position) {
        viewHolder.setText(R.id.tv_time_order_trace_item, bean.getLabel());
        viewHolder.setText(R.id.tv_title_order_trace_item, bean.getValue());
    }

    @Override
    public void setData(List<DataBean> data) {
        super.setData(data);
        // A null empty view is allowed and simply skipped.
        if (emptyView != null) {
            emptyView.setVisibility(data == null || data.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_order_trace_item;
    }

    public static class DataBean implements Serializable {
        private String label;
        private String value;

        public DataBean(String label, String value) {
            this.label = label;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

}
