/*
 * Binds each product to a grid cell that shows only its name. Clicks reach the listener the
 * fragment sets on the CommonAdapter base.
 */
package cn.zj189.cloudsale.module.huabei;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ProductModel;

public class HuabeiProductAdapter extends CommonAdapter<ProductModel.ResultBeanX.ResultBean> {
    @Override
    protected void convert(BaseViewHolder holder, ProductModel.ResultBeanX.ResultBean product, int pos) {
        holder.setText(R.id.tv_product, product.getName());
    }

    @Override
    protected int getItemLayout() {
        return R.layout.product_item;
    }
}
