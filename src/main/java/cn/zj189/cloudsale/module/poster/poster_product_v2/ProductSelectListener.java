/*
 * Handles a tap in the product image list by saving the tapped position as the activity's selected
 * index and then selecting that image.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;

class ProductSelectListener implements CommonAdapter.OnItemClickListener{

    final PosterProductActivity activity;

    ProductSelectListener(PosterProductActivity a){
        this.activity=a;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.selectedIndex = position;
        activity.selectImage(activity.selectedIndex);
    }
}
