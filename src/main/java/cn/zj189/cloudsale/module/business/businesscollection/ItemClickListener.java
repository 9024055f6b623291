/*
 * Opens the detail screen for a tapped row, passing on that row's order number.
 */
package cn.zj189.cloudsale.module.business.businesscollection;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.BusinessCollectionModel;
import cn.zj189.cloudsale.module.business.businessdetail.BusinessDetailActivity;

class ItemClickListener implements CommonAdapter.OnItemClickListener {
    final BusinessCollectionFragment fragment;

    ItemClickListener(BusinessCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Any exception, such as a position outside the adapter's data, is printed and the tap
        // then does nothing.
        try {
            BusinessCollectionModel data = this.fragment.adapter.getData().get( position );
            BusinessDetailActivity.start( fragment, data.getOrderNo() );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
