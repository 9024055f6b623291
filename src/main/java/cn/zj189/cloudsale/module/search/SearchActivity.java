/*
 * Hosts the search screen. An optional key extra becomes both the toolbar title and the fragment's
 * initial keyword; without it, the toolbar is hidden. A fragment already in the container is
 * reused before a SearchPresenter2 is created for it.
 */
package cn.zj189.cloudsale.module.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class SearchActivity extends BaseActivity {

  public static void launch(Context context) {
    context.startActivity(new Intent(context, SearchActivity.class));
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_search;
  }

  @Override protected void initViews() {
    String key = getIntent().getStringExtra("key");
    if (TextUtils.isEmpty(key)) {
      toolBar.hide();
    } else {
      toolBar.setTitle(key).show();
    }

    SearchFragment fragment = findFragment(R.id.fragment_search);
    if (fragment == null) {
      fragment = SearchFragment.newInstance(key);
    }
    addFragment(R.id.fragment_search, fragment);
    new SearchPresenter2(fragment);
  }
}
