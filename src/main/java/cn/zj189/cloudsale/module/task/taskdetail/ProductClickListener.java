/*
 * Opens the product page for a tapped product row on the task detail screen. It combines the row's
 * product data with the logged-in user's company id and the screen's mission id.
 */
package cn.zj189.cloudsale.module.task.taskdetail;

import android.view.View;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.TaskDetailModel;
import cn.zj189.cloudsale.util.CommonsUtils;

class ProductClickListener implements CommonAdapter.OnItemClickListener {

    final TaskDetailFragment fragment;

    ProductClickListener(TaskDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter's current data, so it refers to the products list last
        // passed to setData in showDetail.
        TaskDetailModel.ResultBean.ProductsBean pb = fragment.productAdapter.getData().get(position);
        CommonsUtils.missionToProduct(fragment.context, pb.getProductId(), SKApplication.getInstance().getUserInfo().getCompanyId(), pb.getClassModel(), fragment.getMissionId());
    }
}
