/*
 * Opens the product page for a tapped search row by reading that row's bean from the fragment's
 * adapter and passing its id, company id, transboundary flag and class model to
 * CommonsUtils.toProduct.
 */
package cn.zj189.cloudsale.module.search;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.util.CommonsUtils;

class SearchItemClickListener implements CommonAdapter.OnItemClickListener {
    final SearchFragment fragment;

    SearchItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The cast requires the adapter to hold ResultBean items; the position comes straight from
        // the click callback.
        ProductModel.ResultBeanX.ResultBean resultBean = (ProductModel.ResultBeanX.ResultBean) fragment.areaAdapter.getData().get(position);
        // The flag becomes true only when it equals 1; any other value counts as false.
        CommonsUtils.toProduct(fragment.context, resultBean.getId(), resultBean.getCompanyId(), resultBean.getIsTransboundary() == 1, resultBean.getClassModel());
    }
}
