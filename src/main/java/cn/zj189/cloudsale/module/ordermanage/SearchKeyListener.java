/*
 * Submits the search when Enter is released in the search field. It sets the fragment's keyword
 * and reloads; an empty field shows a toast instead.
 */
package cn.zj189.cloudsale.module.ordermanage;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import cn.zj189.cloudsale.util.UIHelper;

class SearchKeyListener implements View.OnKeyListener {
    final OrderManageActivity activity;
    final EditText searchInput;

    SearchKeyListener(OrderManageActivity activity, EditText searchInput) {
        this.activity = activity;
        this.searchInput = searchInput;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting only on key-up gives one search per Enter press. The key-down event passes
        // through unhandled.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
            // Marked pending even when the keyword is empty, so closing the bar afterwards still
            // reloads with an empty keyword.
            activity.searchPending = true;
            String keyword = searchInput.getText().toString();
            if (!TextUtils.isEmpty(keyword)) {
                UIHelper.closeSoftInput(activity.getApplicationContext(), searchInput);
                activity.fragment.setKeyword(keyword);
                activity.fragment.onRefresh();
            } else {
                UIHelper.showToast("搜索内容不能为空！");
            }
            return true;
        }
        return false;
    }
}
