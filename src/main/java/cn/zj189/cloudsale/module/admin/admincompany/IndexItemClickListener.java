/*
 * Handles breadcrumb taps by returning the picker to the tapped level of the hierarchy.
 */
package cn.zj189.cloudsale.module.admin.admincompany;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.IndexModel;

class IndexItemClickListener implements CommonAdapter.OnItemClickListener {

    final AdminCompanyFragment fragment;

    IndexItemClickListener(AdminCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        IndexModel model = fragment.indexAdapter.getData().get(position);
        fragment.setCompanyId(model.getCompanyId());

        // Tapping the last entry, the current level, causes no reload; with three entries, tapping
        // position 0 truncates the trail to it and refreshes.
        if (position != fragment.indexAdapter.getData().size() - 1) {
            fragment.indexAdapter.truncateTo(position);
            fragment.onRefresh();
        }
    }
}
