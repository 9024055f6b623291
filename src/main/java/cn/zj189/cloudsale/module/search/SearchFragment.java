/*
 * A search screen with a keyword box, a list of past keywords and a two-column product grid.
 * History is a JSON string array stored under SEARCH_RECORD through SPUtils. saveRecord,
 * loadRecords, clearRecords and the remove listener each reread or rewrite that whole string,
 * while recordAdapter mirrors it on screen. Searches are handed to the presenter, and results come
 * back through showProducts. When the screen is opened with a keyword, the search bar is hidden
 * and a search runs once the views are set up, but only if a presenter is already attached.
 */
package cn.zj189.cloudsale.module.search;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.util.SPUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment implements SearchView {

  @Override protected int getLayoutId() {
    return R.layout.fragment_search;
  }

  EditText keywordInput;
  private TextView searchButton;
  private RecyclerView recordList;
  RecordAdapter recordAdapter;

  /**
   * Appends without checking for duplicates, so searching the same keyword twice stores and shows
   * it twice. The adapter is updated only after storage is written.
   */
  final void saveRecord(String label) {
    String records = (String) SPUtils.get("SEARCH_RECORD", "");
    List<String> recordList = new ArrayList<>();
    if (!TextUtils.isEmpty(records)) {
      recordList.addAll(JSON.parseArray(records, String.class));
    }

    recordList.add(label);

    SPUtils.save("SEARCH_RECORD", JSON.toJSONString(recordList));
    recordAdapter.addRecord(label);
  }

  public static SearchFragment newInstance(String defaultKey) {
    SearchFragment fragment = new SearchFragment();
    Bundle args = new Bundle();
    args.putString("key", defaultKey);
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected void initViews() {
    keywordInput = findView(R.id.keyword_input);
    searchButton = findView(R.id.search_button);
    recordList = findView(R.id.search_record_list);
    // The reverse layout draws the last item first, so the newest keyword, which is appended last,
    // appears at the top.
    recordList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true));
    recordAdapter = new RecordAdapter();
    recordAdapter.setData(loadRecords());
    recordList.setAdapter(recordAdapter);
    recordAdapter.setOnItemClickListener(new RecordItemClickListener(this));
    recordAdapter.setOnRemoveListener(new RecordRemoveListener(this));

    initAreaList();
    // Hides the history section when nothing is stored.
    refreshClearVisibility();

    setOnClickListeners(this, new View[]{searchButton});

    findView(R.id.record_delete).setOnClickListener(new ClearHistoryClickListener(this));
    keywordInput.setOnKeyListener(new SearchKeyListener(this));
    keywordInput.addTextChangedListener(new KeywordTextWatcher(this));

    // opened with a keyword: hide the search bar and search right away
    if (!TextUtils.isEmpty(getKeyword())) {
      findView(android.support.design.R.id.search_bar).setVisibility(View.GONE);
      keywordInput.setText(getKeyword());
      // If no presenter is attached yet, the initial keyword search is skipped.
      if (presenter != null) {
        presenter.search();
      }
    }
  }

  final void refreshClearVisibility() {
    // Reads storage rather than the adapter. For example, after clearRecords saves an empty
    // string, loadRecords returns an empty list and the section is hidden.
    boolean visible = loadRecords().size() > 0;
    findView(R.id.search_record_layout).setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  final void clearRecords() {
    // An empty string, not an empty JSON array, marks no history, and loadRecords treats it as an
    // empty list.
    SPUtils.save("SEARCH_RECORD", "");
    refreshClearVisibility();
  }

  private List<String> loadRecords() {
    // A missing value falls back to the empty default, and an empty value yields a new empty list;
    // any other value is parsed as a JSON array of strings.
    String records = (String) SPUtils.get("SEARCH_RECORD", "");
    if (!TextUtils.isEmpty(records)) {
      return JSON.parseArray(records, String.class);
    } else {
      return new ArrayList<>();
    }
  }

  public void initAreaList() {
    areaList = findView(R.id.area_list);
    areaList.setHasFixedSize(true);
    areaList.setLayoutManager(new GridLayoutManager(context, 2));
    areaAdapter = new AreaAdapter();
    areaList.setAdapter(areaAdapter);
    areaAdapter.setOnItemClickListener(new SearchItemClickListener(this));
  }

  private RecyclerView areaList;

  AreaAdapter areaAdapter;
  private MaterialDialog loadingDialog;
  SearchPresenter presenter;

  @Override public void onClick(View v) {
    switch (v.getId()) {

      case R.id.search_button:
        // The search button closes the hosting activity instead of running a search.
        finishActivity();
        break;
    }
  }

  @Override public void onPause() {
    super.onPause();
    // Unsubscribes on every pause, not only when the fragment is destroyed.
    if (presenter != null) {
      presenter.unsubscribe();
    }
  }

  public String getKeyword() {
    // Bundle.getString returns the default when the key is absent or holds null. For example,
    // newInstance(null) stores null, so this returns an empty string.
    return getArguments().getString("key", "");
  }

  @Override public String getInputText() {
    return keywordInput.getText().toString();
  }

  @Override public void showProducts(List<ProductModel.ResultBeanX.ResultBean> datas) {
    areaAdapter.setData(datas);
    // datas must be non-null. An empty list shows the empty page with its message; otherwise the
    // empty page is hidden.
    if (datas.size() == 0) {
      showEmptyView(R.id.page_error, true, R.drawable.ic_load_empty, "暂无商品");
    } else {
      showEmptyView(R.id.page_error, false, "");
    }
  }

  @Override public void hideLoading() {
    UIHelper.safeDismissDialog(loadingDialog);
  }

  @Override public void showLoading() {
    // The dialog is created once and reused for later searches.
    if (loadingDialog == null) {
      loadingDialog = UIHelper.createLoadingDialog(context, "正在搜索...");
    }
    loadingDialog.show();
  }

  @Override public void setPresenter(SearchPresenter presenter) {
    this.presenter = presenter;
  }
}
