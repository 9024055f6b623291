/*
 * Renders the breadcrumb path of companies and provides the list operations used to navigate it.
 * Index 0 is the root company: it is drawn without a separator, in gray. Each deeper entry is
 * drawn with a separator, in the primary color. addModel pushes a level, and truncateTo cuts the
 * path back to a given entry.
 */
package cn.zj189.cloudsale.module.admin.adminreport;

import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.IndexModel;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class IndexAdapter extends CommonAdapter<IndexModel> {
  @Override protected void convert(BaseViewHolder holder, IndexModel data, int index) {
    TextView tvIndexChar = holder.getView(R.id.tv_index_char);
    TextView tvCompanyName = holder.getView(R.id.tv_company_name);
    tvIndexChar.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
    tvCompanyName.setTextColor(
        UIHelper.getColor(index == 0 ? R.color.colorGray : R.color.colorPrimary));
    tvCompanyName.setText(data.getCompanyName());
  }

  public void addModel(IndexModel indexModel) {
    // Wraps the single model in a list because appendData takes a list.
    List<IndexModel> dlist = new ArrayList<>();
    dlist.add(indexModel);
    appendData(dlist);
  }

  /**
   * Keeps the entries 0 through index inclusive: truncateTo(1) on [A, B, C] leaves [A, B]. An
   * index at or past the size fails on mData.get.
   */
  public void truncateTo(int index) {
    List<IndexModel> data = new ArrayList<>();
    for (int i=0;i<=index;i++){
      data.add(mData.get(i));
    }
    setData(data);
  }

  @Override protected int getItemLayout() {
    return R.layout.item_index;
  }
}
