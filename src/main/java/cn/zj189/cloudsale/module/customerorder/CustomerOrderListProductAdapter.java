/*
 * Binds one product row: image, name, price label followed by the final price, formatted SKU text
 * and the quantity written as "x" plus the amount.
 */
package cn.zj189.cloudsale.module.customerorder;

import android.text.TextUtils;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.CustomerOrderModel;
import cn.zj189.cloudsale.util.UIHelper;

public class CustomerOrderListProductAdapter extends CommonAdapter<CustomerOrderModel.ResultBean.ProductsBean> {
    @Override
    protected int getItemLayout() {
        return R.layout.order_list_product_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerOrderModel.ResultBean.ProductsBean data, int position) {
        holder.setImageUrl(R.id.product_icon, data.getImagePath())
                .setText(R.id.product_name, data.getProductName())
                .setText(R.id.price, UIHelper.getString(R.string.price) + String.valueOf(data.getFinalPrice()))
                .setText(R.id.sku, formatSku(data.getSku()))
                .setText(R.id.product_amount, String.valueOf("x" + data.getAmount()));
    }

    /**
     * Shows "数量" for a null, empty or "0" SKU and any other SKU unchanged, e.g. "0" gives "数量".
     */
    private String formatSku(String sku) {
        if (TextUtils.isEmpty(sku))
            return "数量";

        if (sku.equals(""))
            return "数量";

        if (sku.equals("0"))
            return "数量";

        return sku;
    }



}
