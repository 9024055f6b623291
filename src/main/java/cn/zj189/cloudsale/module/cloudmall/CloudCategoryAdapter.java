/*
 * Binds category cells for the cloud mall grid. When the list has at least 9 items, its last cell
 * shows a fixed "all categories" icon with a blank name instead of the item's image and name.
 */
package cn.zj189.cloudsale.module.cloudmall;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ProductClassModel;

public class CloudCategoryAdapter extends CommonAdapter<ProductClassModel.ResultBean.ClassesBean> {

    @Override
    protected void convert(BaseViewHolder holder, ProductClassModel.ResultBean.ClassesBean t, int position) {
        // This pairs with showCategories, which caps the list at 8 real categories plus one empty
        // placeholder. With 8 or fewer categories the last position is at most 7, so every cell
        // shows its category.
        if (position == mData.size() - 1 && position >= 8) {
            holder.setImageResource(R.id.category_image, R.mipmap.category_all)
                    .setText(R.id.category_name, "");
        } else {
            // The image comes from a URL, unlike the bundled icon used for the "all" cell.
            holder.setImageUrl(R.id.category_image, t.getImagePath())
                    .setText(R.id.category_name, t.getName());
        }


    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_cloud_category;
    }
}
