/*
 * Opens the product behind a tapped related-product row. The position indexes the adapter's
 * current data. The product id, class model, current user's company id and mission id are passed
 * to CommonsUtils.missionToProduct.
 */
package cn.zj189.cloudsale.module.task.taskaccuratedetail;

import android.view.View;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.TaskDetailModel;
import cn.zj189.cloudsale.util.CommonsUtils;

class ProductItemClickListener implements CommonAdapter.OnItemClickListener
{
    final TaskAccurateDetailFragment fragment;

    ProductItemClickListener(TaskAccurateDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override public void onItemClick(View view, int position)
    {
        // The position must fall within the list that showDetail most recently gave to
        // productAdapter.
        TaskDetailModel.ResultBean.ProductsBean productsBean = fragment.productAdapter
                .getData().get(position);
        CommonsUtils.missionToProduct(fragment.context, productsBean.getProductId(),
                SKApplication.getInstance().getUserInfo().getCompanyId(),
                productsBean.getClassModel(), fragment.getMissionId());
    }
}
