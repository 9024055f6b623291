/*
 * Runs a search when Enter is released in the keyword box. Empty input is rejected with a toast,
 * and each non-empty keyword is saved to history after the search is requested.
 */
package cn.zj189.cloudsale.module.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.zj189.cloudsale.util.UIHelper;

class SearchKeyListener implements View.OnKeyListener {
  final SearchFragment fragment;

  SearchKeyListener(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    // Checking ACTION_UP handles each Enter press once, since a key press also delivers an
    // ACTION_DOWN event. Returning true consumes Enter whether or not a search ran.
    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
      String keyword = fragment.getInputText();
      if (TextUtils.isEmpty(keyword)) {
        UIHelper.showToast("搜索内容不能为空！");
      } else {
        fragment.presenter.search();
        fragment.saveRecord(keyword);
      }
      return true;
    }
    return false;
  }
}
