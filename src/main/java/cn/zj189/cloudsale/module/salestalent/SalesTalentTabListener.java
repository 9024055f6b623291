/*
 * Reacts to a tab selection on the ranking screen. It switches the fragment's rank type, reloads,
 * and resizes every tab title so that only the selected one uses the larger dimension.
 */
package cn.zj189.cloudsale.module.salestalent;

import cn.zj189.cloudsale.R;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.widget.TextView;

class SalesTalentTabListener implements TabLayout.OnTabSelectedListener {
    final SalesTalentActivity activity;

    SalesTalentTabListener(SalesTalentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        int position = tab.getPosition();

        // Tab position is used directly as the rank type, and it must be set before onRefresh
        // because the presenter reads it when building the request.
        activity.fragment.setRankType(position);
        activity.fragment.onRefresh();

        for (int i = 0; i < activity.tabViews.size(); i++) {
            TextView textView = activity.tabViews.get(i);
            if (i == position) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.tab_text_selected));
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.tab_text_normal));
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
