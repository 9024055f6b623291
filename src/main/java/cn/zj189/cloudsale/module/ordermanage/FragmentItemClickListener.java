/*
 * Opens the detail screen for a tapped order. It records the order on the fragment, then chooses a
 * detail activity by order type: one screen for HUA_BEI, one for XIAO_BAI, and a generic detail
 * route for every other type.
 */
package cn.zj189.cloudsale.module.ordermanage;

import android.view.View;

import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.module.orderdetail.huabei.HuabeiOrderDetailActivity;
import cn.zj189.cloudsale.module.orderdetail.xiaobai.XiaoBaiOrderDetailActivity;
import cn.zj189.cloudsale.util.CommonsUtils;

class FragmentItemClickListener implements CommonAdapter.OnItemClickListener {

    final OrderManageFragment fragment;

    FragmentItemClickListener(OrderManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Stored on the fragment so its pay-success receiver can later mark this same order object
        // as paid. position must index the adapter's current data.
        fragment.selectedOrder = fragment.adapter.getData().get(position);

        // Each detail screen receives the order number as a string.
        String sn = String.valueOf(fragment.selectedOrder.getSn());

        if (OrderParams.OrderType.HUA_BEI.getType() == fragment.selectedOrder.getType()) {
            HuabeiOrderDetailActivity.start(fragment.context, sn);
        } else if (OrderParams.OrderType.XIAO_BAI.getType() == fragment.selectedOrder.getType()) {
            XiaoBaiOrderDetailActivity.start(fragment.context, sn);
        } else {
            CommonsUtils.toOrderDetail(fragment.context, sn);
        }
    }
}
