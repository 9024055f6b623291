/*
 * Binds each order to `order_item`: serial number, commission, buyer, amount and a total built
 * from price and shipping fee. Each row also gets a nested list of the order's products with its
 * own adapter. A product click is turned into a click on the row, and a row click reports the
 * row's position to the outer listener, so both reach one handler.
 */
package cn.zj189.cloudsale.module.customerorder;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.CustomerOrderModel;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class CustomerOrderListAdapter extends CommonAdapter<CustomerOrderModel.ResultBean> {

    @Override
    protected int getItemLayout() {
        return R.layout.order_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerOrderModel.ResultBean data, final int position) {
        // The total text formats two values, the summed price and the shipping fee.
        holder.setText(R.id.order_name, String.format(UIHelper.getString(R.string.order_name), data.getSn()))
                .setText(R.id.commission_amount, String.format(UIHelper.getString(R.string.commission_amount),
                        String.valueOf(data.getSumCommission())))
                .setText(R.id.buyer_name, String.format(UIHelper.getString(R.string.buyer_name),
                        data.getBuyerName()))
                .setText(R.id.amount, String.valueOf(data.getSumAmount()))
                .setText(R.id.total_amount, String.format(UIHelper.getString(R.string.total_amount),
                        String.valueOf(data.getSumPrice()), String.valueOf(data.getShippingFee())));

        List<CustomerOrderModel.ResultBean.ProductsBean> datas = data.getProducts();
        // A new product adapter is made on every bind, so its click listener always points at this
        // row's view.
        final CommonAdapter<CustomerOrderModel.ResultBean.ProductsBean> adapter = new CustomerOrderListProductAdapter();
        // The nested list shows the order's products, or an empty list when it has none.
        if (datas != null && datas.size() > 0) {
            // A row without products still gets an adapter, bound to an empty list.
            holder.setAdapter(R.id.products, adapter, datas, new LinearLayoutManager(mContext));
        } else {
            holder.setAdapter(R.id.products, adapter,
                    new ArrayList<CustomerOrderModel.ResultBean.ProductsBean>(), new LinearLayoutManager(mContext));
        }
        View itemView = holder.itemView;

        // Product clicks are not handled on their own; they call `performClick` on the row view.
        adapter.setOnItemClickListener(new ItemViewClickListener(CustomerOrderListAdapter.this, itemView));
        // The position is fixed when the row is bound, for use by the outer item click listener.
        itemView.setOnClickListener(new AdapterPositionClickListener(CustomerOrderListAdapter.this, position));
    }

}
