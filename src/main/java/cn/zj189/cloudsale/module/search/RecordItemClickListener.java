/*
 * Repeats a past search by putting the tapped keyword into the input box and asking the presenter
 * to search.
 */
package cn.zj189.cloudsale.module.search;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;

class RecordItemClickListener implements CommonAdapter.OnItemClickListener {
  final SearchFragment fragment;

  RecordItemClickListener(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    // The text is placed in the input before search() runs, because the view exposes the query
    // only through getInputText.
    fragment.keywordInput.setText(fragment.recordAdapter.getData().get(position));
    fragment.presenter.search();
  }
}
