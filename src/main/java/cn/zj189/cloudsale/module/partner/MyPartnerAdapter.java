/*
 * Binds each partner to a list row showing the portrait, the formatted name and this month's sales
 * amount.
 */
package cn.zj189.cloudsale.module.partner;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.PartnerModel;
import cn.zj189.cloudsale.util.MyTextUtils;

/**
 * <p>
 * 兼职销售员适配器
 */
public class MyPartnerAdapter extends CommonAdapter<PartnerModel.ResultBean> {

  @Override
  protected int getItemLayout() {
    return R.layout.list_item_my_partner;
  }

  @Override
  protected void convert(BaseViewHolder holder, PartnerModel.ResultBean partner, int position) {
    // getName goes through phoneToText into the phone field. The sum is joined as text, so a null
    // amount would show as "null".
    holder.setImageUrl(R.id.sdv_salesman_logo, partner.getPortrait())
        .setText(R.id.tv_salesman_tel, MyTextUtils.phoneToText(partner.getName()))
        .setText(R.id.tv_salesman_views, "本月成交额：" + partner.getSumMoney());
  }
}
