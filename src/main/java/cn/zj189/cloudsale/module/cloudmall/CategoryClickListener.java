/*
 * Handles taps in the category grid. The extra trailing "all" cell opens the full category list,
 * using the JSON that showCategories saved from the untruncated list. Every other cell opens the
 * detail page for that category's name and id.
 */
package cn.zj189.cloudsale.module.cloudmall;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ProductClassModel;
import cn.zj189.cloudsale.module.categoryall.CategoryAllActivity;
import cn.zj189.cloudsale.module.cloudmalldetail.CloudMallDetailActivity;

class CategoryClickListener implements CommonAdapter.OnItemClickListener {

    private final CloudMallFragment fragment;

    public CategoryClickListener(CloudMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        ProductClassModel.ResultBean.ClassesBean item = fragment.categoryAdapter.getData().get(position);
        // This is the same test the category adapter uses to draw the "all" icon. With 12
        // categories the grid holds 9 items, so a tap at position 8 matches and opens the full
        // list.
        if (position == fragment.categoryAdapter.getData().size() - 1 && position >= 8) {
            CategoryAllActivity.start(fragment.context, fragment.categoriesJson);
        } else {
            CloudMallDetailActivity.start(fragment.context, item.getName(), item.getId());
        }
    }
}
