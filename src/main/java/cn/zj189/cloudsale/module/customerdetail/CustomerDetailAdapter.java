/*
 * Binds each work log entry to a row showing its content and creation time, and gives each row a
 * long-press listener carrying its bound position.
 */
package cn.zj189.cloudsale.module.customerdetail;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.CustomerDetailModel;
import cn.zj189.cloudsale.util.CommonsUtils;

public class CustomerDetailAdapter extends CommonAdapter<CustomerDetailModel.WorkLogListBean> {

    @Override
    protected int getItemLayout() {
        return R.layout.rv_customer_detail;
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerDetailModel.WorkLogListBean model, int position) {
        // createAt is scaled by 1000L from seconds to the milliseconds dateFormat takes, in long
        // arithmetic so the product cannot overflow int; e.g. 90 becomes 90000.
        holder.setText(R.id.title, model.getContent())
            .setText(R.id.work_log_time, CommonsUtils.dateFormat("yyyy-MM-dd HH:mm", model.getCreateAt() * 1000L))
        ;
        holder.itemView.setOnLongClickListener(new CustomerDetailLongClickListener(this, position));
    }


}
