/*
 * Adapter that shows each parameter as a "name: " label beside its value, with the name 手续费
 * displayed as 服务费 in the label.
 */
package cn.zj189.cloudsale.module.orderdetail;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ParamModel;

public class ParamInformationAdapter extends CommonAdapter<ParamModel> {

    @Override
    protected void convert(BaseViewHolder viewHolder, ParamModel bean, int position) {
        // The name is compared by calling equals on it, so each parameter needs a non-null name.
        viewHolder.setText(R.id.tv_name_order_detail_param_info_item, String.format("%1$s: ", bean.getParamName().equals("手续费") ? "服务费" : bean.getParamName()))
                .setText(R.id.tv_value_order_detail_param_info_item, bean.getParamValue());
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_order_detail_param_info;
    }

}
