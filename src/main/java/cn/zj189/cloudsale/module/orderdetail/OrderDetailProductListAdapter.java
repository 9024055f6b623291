/*
 * Binds each product of an order to one row. The row shows the product image or a barcode icon
 * when there is no image, and formats the price, count and SKU. A shipping line appears only when
 * the fee is non-zero.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.OrderDetailModel;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.UIHelper;

public class OrderDetailProductListAdapter extends CommonAdapter<OrderDetailModel.ResultBean.ProductsBean> {

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailModel.ResultBean.ProductsBean data, int position){
        ImageView image = holder.getView(R.id.product_iv);
        // A product with no image path but a barcode gets the barcode icon. One with neither still
        // goes to ImageLoader with its empty path.
        if (TextUtils.isEmpty(data.getImagePath()) && !TextUtils.isEmpty(data.getBarCode())) {
            image.setImageResource(R.drawable.ic_barcode_product);
        } else {
            ImageLoader.load(mContext, data.getImagePath(), image);
        }

        holder
                .setText(R.id.order_detail_name_tv, data.getProductName())
                .setText(R.id.product_price_tv, 0d == data.getFinalPrice() ? "" : UIHelper.getPrice(data.getFinalPrice()))
                .setText(R.id.product_count_tv, data.getAmount() + "件")
                .setText(R.id.small_tip_tv, !TextUtils.isEmpty(data.getSku()) ? String.format(UIHelper.getString(R.string.order_sku), data.getSku()) : "");

        TextView feeTv = holder.getView(R.id.price_tv);
        // A zero fee hides the fee row. Otherwise the row shows the fee times the quantity, so 5.0
        // for 3 pieces gives 15.0 before formatting.
        if (data.getShippingFee() == 0.0D) {
            holder.getView(R.id.price_ll).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.price_ll).setVisibility(View.VISIBLE);
            feeTv.setText(UIHelper.formatPrice(data.getShippingFee() * (double)data.getAmount()));
        }
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_order_detail_product;
    }
}
