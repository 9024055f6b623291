/*
 * Asks for confirmation before clearing all search history; only the positive button clears it,
 * through ClearHistoryConfirmCallback.
 */
package cn.zj189.cloudsale.module.search;

import android.view.View;

import cn.zj189.cloudsale.R;

import com.afollestad.materialdialogs.MaterialDialog;

class ClearHistoryClickListener implements View.OnClickListener {
  final SearchFragment fragment;

  ClearHistoryClickListener(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // The cancel button has no callback, so dismissing the dialog leaves the history as it is.
    new MaterialDialog.Builder(fragment.context).content("确认删除全部历史记录？")
        .positiveText(R.string.confirm)
        .onPositive(new ClearHistoryConfirmCallback(this))
        .negativeText(R.string.cancel)
        .show();
  }
}
