/*
 * Shows saved search keywords, each with a delete button that reports its position to an
 * OnRemoveListener. addRecord and removeAt change the data and notify the RecyclerView of the
 * exact row.
 */
package cn.zj189.cloudsale.module.search;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;

public class RecordAdapter extends CommonAdapter<String> {

  public interface OnRemoveListener {
    void remove(int position);
  }

  @Override protected int getItemLayout() {
    return R.layout.item_search_record;
  }

  OnRemoveListener removeListener;

  @Override protected void convert(BaseViewHolder holder, String item, int position) {
    holder.setText(R.id.record_label, item);
    // A new listener per bind holds the holder, so the position is read when the button is clicked
    // rather than fixed here.
    holder.getView(R.id.record_delete)
        .setOnClickListener(new RecordRemoveClickListener(this, holder));
  }

  public void addRecord(String record) {
    mData.add(record);
    // The new record goes at the end of the data, so its index is size minus one; for example,
    // adding a fourth record notifies index 3.
    notifyItemInserted(mData.size() - 1);
  }

  public void setOnRemoveListener(OnRemoveListener removeListener) {
    this.removeListener = removeListener;
  }

  public void removeAt(int position) {
    mData.remove(position);
    notifyItemRemoved(position);
  }
}
