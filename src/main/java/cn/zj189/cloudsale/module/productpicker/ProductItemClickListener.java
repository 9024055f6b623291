/*
 * Toggles a product in the fragment's selection when its grid cell is tapped. It keeps the
 * parallel selectedIds and selectedProducts lists in step and then redraws the grid cell and the
 * selected strip. A product already chosen is removed from both lists. Otherwise it is added to
 * both unless the count limit is reached.
 */
package cn.zj189.cloudsale.module.productpicker;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.CustomerIntentionProductModel;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.ArrayList;

class ProductItemClickListener implements CommonAdapter.OnItemClickListener {
    final ProductPickerFragment fragment;

    ProductItemClickListener(ProductPickerFragment productPickerFragment) {
        fragment = productPickerFragment;
    }

    @Override
    public void onItemClick(View itemView, int position) {

        ProductModel.ResultBeanX.ResultBean product = fragment.productAdapter.getData().get(position);
        String productId = product.getId();
        String productName = product.getName();
        ArrayList<String> imagePaths = product.getImagePath();
        // selectedIds is the list the grid adapter checks to draw ticks, so it decides which way
        // the toggle goes.
        if (fragment.selectedIds.contains(productId)) {//取消选择
            fragment.selectedIds.remove(productId);
            // Walks backward so that removing at i does not shift the indexes still to be visited.
            // Every entry with this id is dropped.
            for (int i = fragment.selectedProducts.size() - 1; i >= 0; i--) {
                if (productId.equals(fragment.selectedProducts.get(i).getId())) {
                    fragment.selectedProducts.remove(i);
                }
            }
        } else {//加入选择
            // A limit of -1 means no limit. Example: with a limit of 3 and three ids chosen, a
            // fourth tap shows a toast and adds nothing.
            if (fragment.getMaxSelected() != -1 && fragment.selectedIds.size() >= fragment.getMaxSelected()) {
                UIHelper.showToast("最多只能选择" + fragment.getMaxSelected() + "个！");
            } else {
                CustomerIntentionProductModel selectedProduct = new CustomerIntentionProductModel();
                selectedProduct.setId(productId);
                selectedProduct.setName(productName);
                // The first image becomes the single cover path. The whole list is kept as well,
                // for getSelectedImagePaths.
                if (imagePaths != null && !imagePaths.isEmpty()) {
                    selectedProduct.setImagePath(imagePaths.get(0));
                }
                selectedProduct.setImagePaths(imagePaths);
                fragment.selectedIds.add(productId);
                fragment.selectedProducts.add(selectedProduct);
                // The new item is last in the horizontal strip, so the strip scrolls to bring it
                // into view.
                fragment.selectedRecycler.scrollToPosition(fragment.selectedProducts.size() - 1);
            }
        }
        fragment.productAdapter.notifyItemChangedAt(position);
        fragment.selectedAdapter.notifyDataSetChanged();
    }

}
