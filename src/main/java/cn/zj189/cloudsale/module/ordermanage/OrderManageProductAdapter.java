/*
 * Binds the products of one order into the nested list of an order row. The order passed to
 * setOrder decides the layout. For type 5 the quantity is hidden. Each product then shows either a
 * pay-now button, when the order has status 0 and that product's sub-payment status is 0, or a
 * paid label in the specification slot. Products of other orders show quantity and specification.
 */
package cn.zj189.cloudsale.module.ordermanage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.OrderModel;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.UIHelper;

public class OrderManageProductAdapter extends CommonAdapter<OrderModel.PageBean.ResultBean.ProductsBean> {

    private boolean isPromotion;
    /**
     * Must be set before binding, because convert reads its status whenever isPromotion is true.
     */
    OrderModel.PageBean.ResultBean order;

    @Override
    protected void convert(BaseViewHolder holder, OrderModel.PageBean.ResultBean.ProductsBean item, int position) {
        ImageView proImageIv = holder.getView(R.id.id_pro_order_manager_pro_item_image);

        // A product with no image path but a bar code gets the default bag icon. Otherwise the
        // path goes to the image loader, even when it is empty.
        if (TextUtils.isEmpty(item.getImagePath()) && !TextUtils.isEmpty(item.getBarCode())) {
            proImageIv.setImageResource(R.drawable.ic_bag);
        } else {
            ImageLoader.load(mContext, item.getImagePath(), proImageIv);
        }
        String proName;
        proName = item.getProductName();

        holder.setText(R.id.id_pro_order_manager_pro_item_name, proName)
                .setText(R.id.id_pro_order_manager_pro_item_price, 0d == item.getFinalPrice() ? "" : UIHelper.getPrice(item.getFinalPrice()))
                .setText(R.id.id_pro_order_manager_pro_item_specification, formatSku(item.getSku()))
                .setText(R.id.id_pro_order_manager_pro_item_amount, isPromotion ? "" : "×" + item.getAmount());

        // getSubPayStatus returns a boxed value that may be null, so it is checked before being
        // unboxed for the comparison with 0.
        if (isPromotion && order
                .getStatus() == 0 && item
                .getSubPayStatus() != null && item
                .getSubPayStatus() == 0) {

            holder.getView(R.id.id_pro_order_manager_pro_item_pay_now)
                .setVisibility(View.VISIBLE);

            holder.getView(R.id.id_pro_order_manager_pro_item_specification)
                .setVisibility(View.GONE);
            holder.getView(R.id.id_pro_order_manager_pro_item_pay_now)
                .setOnClickListener(new HuaBeiPayClickListener(this));

        } else if (isPromotion) {

            // Each branch sets the visibility of both views because rows are recycled between
            // these states.
            holder.getView(R.id.id_pro_order_manager_pro_item_pay_now)
                .setVisibility(View.GONE);
            holder.setText(R.id.id_pro_order_manager_pro_item_specification, "已支付");
            holder.getView(R.id.id_pro_order_manager_pro_item_specification)
                .setVisibility(View.VISIBLE);

        } else {
            holder.getView(R.id.id_pro_order_manager_pro_item_pay_now)
                    .setVisibility(View.GONE);
            holder.getView(R.id.id_pro_order_manager_pro_item_specification)
                .setVisibility(View.VISIBLE);
        }
    }



    /**
     * An empty sku, or the value "0", shows the fixed label 数量 (quantity) instead.
     */
    private String formatSku(String sku) {
        if (TextUtils.isEmpty(sku) || "0".equals(sku)) {
            return "数量";
        }

        return sku;
    }

    public void setOrder(OrderModel.PageBean.ResultBean order) {
        this.order = order;

        // With a null order the promotion flag keeps its previous value, which is false for a new
        // adapter.
        if (null != order) {
            this.isPromotion = (order.getType() == 5);
        }
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_pro_order_manager_pro;
    }
}
