/*
 * Binds each child company to a row that shows its name and its order count as text.
 */
package cn.zj189.cloudsale.module.admin.adminreport;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.CompanyModel;

public class CompanyAdapter extends CommonAdapter<CompanyModel.CompanysBean> {
  @Override protected void convert(BaseViewHolder holder, CompanyModel.CompanysBean data, int index) {
    holder.setText(R.id.company_name, data.getCompanyName())
        .setText(R.id.company_count, String.valueOf(data.getOrders()));
  }

  @Override protected int getItemLayout() {
    return R.layout.item_subcompany;
  }
}
