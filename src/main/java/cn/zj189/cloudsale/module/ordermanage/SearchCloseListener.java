/*
 * Closes the search bar: hides the keyboard, removes the bar and shows the toolbar again. Only if
 * a search was submitted does it also clear the keyword and reload the full list.
 */
package cn.zj189.cloudsale.module.ordermanage;

import android.view.View;
import android.widget.EditText;

import cn.zj189.cloudsale.util.UIHelper;

class SearchCloseListener implements View.OnClickListener {
    final OrderManageActivity activity;
    final EditText searchInput;
    final View itemView;

    SearchCloseListener(OrderManageActivity activity, EditText searchInput, View itemView) {
        this.activity = activity;
        this.searchInput = searchInput;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        UIHelper.closeSoftInput(activity.getApplicationContext(), searchInput);

        activity.rootLayout.removeView(itemView);

        activity.toolBar.setVisibility(View.VISIBLE);

        if (activity.searchPending) {
            activity.fragment.setKeyword("");
            activity.fragment.onRefresh();
        }

        // Reset so the next search bar starts with no pending search.
        activity.searchPending = false;
    }
}
