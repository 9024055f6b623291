/*
 * Deletes one history entry by removing its keyword from the JSON list stored under SEARCH_RECORD,
 * then removes the row from the adapter and refreshes the history section's visibility.
 */
package cn.zj189.cloudsale.module.search;

import android.text.TextUtils;

import cn.zj189.cloudsale.util.SPUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

class RecordRemoveListener implements RecordAdapter.OnRemoveListener {
  final SearchFragment fragment;

  RecordRemoveListener(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void remove(int position) {
    String records = (String) SPUtils.get("SEARCH_RECORD", "");
    List<String> recordList = new ArrayList<>();
    if (!TextUtils.isEmpty(records)) {
      recordList.addAll(JSON.parseArray(records, String.class));
    }

    // List.remove(Object) drops only the first equal string, so when a keyword is stored twice,
    // one stored copy goes per deletion.
    if (recordList.contains(fragment.recordAdapter.getData().get(position))) {
      recordList.remove(fragment.recordAdapter.getData().get(position));
    }

    SPUtils.save("SEARCH_RECORD", JSON.toJSONString(recordList));
    // Must come after the lookups above, which read the keyword from the adapter by this position.
    fragment.recordAdapter.removeAt(position);
    fragment.refreshClearVisibility();
  }
}
