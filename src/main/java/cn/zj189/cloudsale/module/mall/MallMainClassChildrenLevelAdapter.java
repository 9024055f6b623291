/*
 * Adapter for the category panel's child rows. Each row shows a child class name above a nested
 * three-column grid of that child's own children. Clicks on the name and on grid cells go to
 * listener objects built from this adapter and the row position. The interface's two-position
 * callback identifies a grid cell by its row and by its place within that row's grid.
 */
package cn.zj189.cloudsale.module.mall;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ProductMainClassModel;
import cn.zj189.cloudsale.util.ImageLoader;

import java.util.ArrayList;


public class MallMainClassChildrenLevelAdapter extends CommonAdapter<ProductMainClassModel.ProductMainClass> {

    /**
     * Package-visible; stays null until setOnChildrenLevelItemClickListener is called.
     */
    ChildrenLevelItemClickListener itemClickListener;

    @Override
    protected int getItemLayout() {
        return R.layout.item_frag_new_product_children_category;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ProductMainClassModel.ProductMainClass itemData, int position) {

        final TextView nameTextView = viewHolder.getView(R.id.item_children_level_category_name);
        nameTextView.setText(itemData.getName());
        final RecyclerView superGridView = viewHolder.getView(R.id.super_children_category_grid);
        // A new three-column layout manager is set on every bind.
        superGridView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Reuse the nested grid adapter when the row is recycled
        ChildrenLevelAdapter adapter = (ChildrenLevelAdapter) superGridView.getAdapter();
        if (adapter == null) {
            adapter = new ChildrenLevelAdapter();
            adapter.setData(new ArrayList<ProductMainClassModel.ProductMainClass>());
            superGridView.setAdapter(adapter);
        }

        // Each bind swaps in the current row's children, so a reused grid shows the entries for
        // its new row.
        adapter.setData(itemData.getChildrens());
        // New listeners on every bind capture the current row position, so recycled rows report
        // the right index.
        nameTextView.setOnClickListener(new MallChildViewClickListener(this, position));
        adapter.setOnItemClickListener(new MallChildItemClickListener(this, position));
    }

    public void setOnChildrenLevelItemClickListener(ChildrenLevelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * onItemClick receives the row position when a name is tapped; onChildItemClick also receives
     * the tapped cell's position within that row's grid.
     */
    interface ChildrenLevelItemClickListener {
        void onItemClick(View v, int position);

        void onChildItemClick(View v, int position, int superChildrenPosition);
    }

    /**
     * Nested grid adapter; each cell shows the class name and loads its image with
     * ImageLoader.loadNoFormat.
     */
    private static class ChildrenLevelAdapter extends CommonAdapter<ProductMainClassModel.ProductMainClass> {

        @Override
        protected int getItemLayout() {
            return R.layout.item_frag_new_product_super_category;
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, ProductMainClassModel.ProductMainClass itemData, int position) {
            viewHolder.setText(R.id.item_super_category_name, itemData.getName());
            ImageLoader.loadNoFormat(mContext, itemData.getImagePath(), (ImageView) viewHolder.getView(R.id.item_super_category_image));
        }
    }
}
