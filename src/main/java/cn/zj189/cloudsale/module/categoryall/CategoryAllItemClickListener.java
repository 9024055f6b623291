/*
 * Opens the detail screen for a tapped category, passing the category's name and id.
 */
package cn.zj189.cloudsale.module.categoryall;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ProductClassModel;
import cn.zj189.cloudsale.module.cloudmalldetail.CloudMallDetailActivity;

class CategoryAllItemClickListener implements CommonAdapter.OnItemClickListener {

    final CategoryAllFragment fragment;

    CategoryAllItemClickListener(CategoryAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter's current data list, which is the same list the grid
        // shows.
        ProductClassModel.ResultBean.ClassesBean bean = fragment
                .adapter.getData().get(position);

        CloudMallDetailActivity.start(
                fragment.activity,
                bean.getName(),
                bean.getId()
        );
    }
}
