/*
 * Binds home product rows for both of HomeFragment's product lists. Each row shows the product
 * image, the name, the commission in the home_pageview string and the final price in the
 * home_product_price string.
 */
package cn.zj189.cloudsale.module.home;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.util.UIHelper;

public class HomeProductAdapter extends CommonAdapter<ProductModel.ResultBeanX.ResultBean> {

    @Override
    protected void convert(BaseViewHolder holder, ProductModel.ResultBeanX.ResultBean bean, int position) {
        // The holder setters return the holder, so the four bindings chain; the page_view field
        // shows the commission value.
        holder.setImageUrl(R.id.product_img, bean.getAdImage())
                .setText(R.id.product_name, bean.getName())
                .setText(R.id.page_view, String.format(UIHelper.getString(R.string.home_pageview), bean.getCommission()))
                .setText(R.id.price, String.format(UIHelper.getString(R.string.home_product_price), bean.getFinalPrice()));
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_home_product;
    }
}
