/*
 * Shows each related product as an image and a name.
 */
package cn.zj189.cloudsale.module.task.taskaccuratedetail;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.TaskDetailModel;

public class RelationProductAdapter
        extends CommonAdapter<TaskDetailModel.ResultBean.ProductsBean>
{
    @Override
    protected void convert(BaseViewHolder holder,
            TaskDetailModel.ResultBean.ProductsBean productsBean, int position)
    {
        // Only the first image path is used, so each product is expected to carry at least one.
        holder.setImageUrl(R.id.productImageItemView,
                productsBean.getImagePaths().get(0)).setText(R.id.itemName, productsBean.getProductName());
    }

    @Override protected int getItemLayout()
    {
        return R.layout.layout_task_accurate_product_item;
    }
}
