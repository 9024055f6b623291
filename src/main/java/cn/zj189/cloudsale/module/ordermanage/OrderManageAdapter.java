/*
 * Binds each order to a list row. A row shows header texts for order number, buyer, totals and
 * payment, a status label, and a nested list of the order's products drawn by a product adapter.
 * Commission and points fields are visible only when a stored flag is on. Commission, points and
 * shipping texts are left empty when their value is zero. Clicks on the row and on any product
 * inside it both reach the adapter's item listener with the row's position.
 */
package cn.zj189.cloudsale.module.ordermanage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.OrderModel;
import cn.zj189.cloudsale.util.SPUtils;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.List;

public class OrderManageAdapter extends CommonAdapter<OrderModel.PageBean.ResultBean> {

    /**
     * Read once from stored preferences when the adapter is created. A later change to the setting
     * is not seen until a new adapter is built.
     */
    private boolean commissionEnabled = (boolean) SPUtils.get("COMMISSION_STATUS", false);

    @Override
    protected void convert(BaseViewHolder holder, OrderModel.PageBean.ResultBean orderInfoBean, int position) {

        holder.getView(R.id.id_pro_order_manager_total_commission).setVisibility(commissionEnabled ? View.VISIBLE : View.GONE);
        holder.getView(R.id.id_pro_order_manager_total_integral).setVisibility(commissionEnabled ? View.VISIBLE : View.GONE);

        // Points are summed over all products; for example, products with 10 and 5 points give 15.
        // With no product list the total stays 0 and its text is blank.
        int totalIntegral = 0;
        if (orderInfoBean.getProducts() != null) {
            for (OrderModel.PageBean.ResultBean.ProductsBean pro : orderInfoBean.getProducts()) {
                totalIntegral += pro.getIntegral();
            }
        }

        // Commission, points and shipping fee texts become empty at exactly zero. A zero shipping
        // fee therefore adds nothing to the price line, while a non-zero fee is appended after the
        // paid amount.
        holder.setText(R.id.id_pro_order_manager_sn, String.format(UIHelper.getString(R.string.pro_order_manager_sn), orderInfoBean.getSn()))
                .setText(R.id.id_pro_order_manager_total_commission, 0d == orderInfoBean.getSumCommission() ? "" : String.format(UIHelper.getString(R.string.pro_order_manager_total_commission), String.valueOf(orderInfoBean.getSumCommission())))
                .setText(R.id.id_pro_order_manager_total_integral, 0 == totalIntegral ? "" : String.format(UIHelper.getString(R.string.pro_order_manager_total_integral), String.valueOf(totalIntegral)))
                .setText(R.id.id_pro_order_manager_total_amount, String.valueOf(orderInfoBean.getSumAmount()))
                .setText(R.id.id_pro_order_manager_consumer_name, String.format(UIHelper.getString(R.string.pro_order_manager_consumer_name), orderInfoBean.getBuyerName()))
                .setText(R.id.id_pro_order_manager_price_info,
                        String.format(UIHelper.getString(R.string.pro_order_manager_price_info), String.valueOf(orderInfoBean.getPayMoney())) +
                                (0d == orderInfoBean.getShippingFee() ? "" : String.format(UIHelper.getString(R.string.pro_order_manager_transport_fee), orderInfoBean.getShippingFee())));

        final TextView statusView = holder.getView(R.id.id_pro_order_manager_pay_status);

        // Rows are recycled, so clickability is reset on every bind.
        statusView.setClickable(false);
        bindStatus(statusView, orderInfoBean.getStatus(), orderInfoBean.getType(), position);

        // Overrides the text bindStatus just set. For HUA_BEI orders, status 2 reads as pending
        // send instead of sent.
        if (OrderParams.OrderType.HUA_BEI.getType() == orderInfoBean.getType() && orderInfoBean.getStatus() == 2) {
            statusView.setText(R.string.yj_order_pending_send);
        }

        // The copied value is the raw order number, not the formatted label.
        UIHelper.copyTextListener(holder.getView(R.id.id_pro_order_manager_sn), true, String.valueOf(orderInfoBean.getSn()), "订单号复制成功！");

        final View itemView = holder.itemView;

        List<OrderModel.PageBean.ResultBean.ProductsBean> itemInfoBeans = orderInfoBean.getProducts();
        // A new product adapter is made on each bind. setOrder must run before the items are bound
        // because it decides the promotion layout.
        OrderManageProductAdapter manageProductAdapter = new OrderManageProductAdapter();
        manageProductAdapter.setOrder(orderInfoBean);

        // An order without products clears the nested list's adapter, so a recycled row does not
        // keep showing another order's products.
        if (itemInfoBeans != null && itemInfoBeans.size() > 0) {
            holder.setAdapter(R.id.id_pro_order_manager_pro_rv, manageProductAdapter, itemInfoBeans, new LinearLayoutManager(mContext));
        } else {
            ((RecyclerView) holder.getView(R.id.id_pro_order_manager_pro_rv)).setAdapter(null);
        }

        manageProductAdapter.setOnItemClickListener(new AdapterItemClickForwarder(this, itemView, position));

        itemView.setOnClickListener(new ItemViewClickListener(this, position));
    }

    /**
     * Maps the numeric status to a label. Status 0 reads differently for HUA_BEI orders, and any
     * value outside 0 to 9 gives a blank label.
     */
    private void bindStatus(TextView statusView, int status, int type, int adapterPosition) {
        switch (status) {
            case 0:
                if (type == OrderParams.OrderType.HUA_BEI.getType()) {
                    showStatusText(R.string.yj_order_pending_sub_pay, statusView, false);
                } else {
                    showStatusText(R.string.yj_order_pending_pay, statusView, true);
                }
                break;
            case 1:
                showStatusText(R.string.yj_order_pending_send, statusView, true);
                break;
            case 2:
                showStatusText(R.string.yj_order_pending_sended, statusView, true);
                break;
            case 3:
                showStatusText(R.string.yj_order_finished, statusView, false);
                break;
            case 4:
                showStatusText(R.string.yj_order_refunding, statusView, false);
                break;
            case 5:
                showStatusText(R.string.yj_order_refunded, statusView, false);
                break;
            case 6:
                showStatusText(R.string.yj_order_abnormal, statusView, false);
                break;
            case 7:
                showStatusText(R.string.yj_order_closed, statusView, false);
                break;
            case 8:
                showStatusText(R.string.yj_order_picking_up, statusView, false);
                break;
            case 9:
                showStatusText(R.string.yj_order_partially_delivered, statusView, false);
                break;
            default:
                showStatusText(-1, statusView, false);
                break;
        }
    }

    /**
     * A textRes of -1 means no label. Background and text colour are set on every call so recycled
     * views always get the same plain style.
     */
    private void showStatusText(int textRes, TextView statusView, boolean isEnable) {
        if (textRes == -1) {
            statusView.setText("");
        } else {
            statusView.setText(UIHelper.getString(textRes));
        }

        statusView.setBackgroundResource(android.R.color.transparent);
        statusView.setTextColor(UIHelper.getColor(R.color.grey_4a4a4a));
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_pro_order_manager_list;
    }
}
