/*
 * Binds each category bean to a grid cell, loading the picture from the bean's image path and
 * showing the bean's name.
 */
package cn.zj189.cloudsale.module.categoryall;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ProductClassModel;

public class CategoryAllAdapter extends CommonAdapter<ProductClassModel.ResultBean.ClassesBean> {

    @Override
    protected int getItemLayout() {
        return R.layout.item_category_all;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductClassModel.ResultBean.ClassesBean bean, int position) {
        // Each setter returns the holder, which lets the two calls chain.
        holder.setImageUrl(R.id.im_category, bean.getImagePath())
                .setText(R.id.text_name, bean.getName());
    }
}
