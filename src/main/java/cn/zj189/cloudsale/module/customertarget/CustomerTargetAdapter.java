/*
 * Binds each tag to a list row that shows its name and an icon-font delete button.
 */
package cn.zj189.cloudsale.module.customertarget;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.TargetModel;
import cn.zj189.cloudsale.util.UIHelper;

public class CustomerTargetAdapter extends CommonAdapter<TargetModel.ResultBean> {
    @Override
    protected void convert(BaseViewHolder holder, TargetModel.ResultBean bean, int pos) {
        UIHelper.setFontType(holder.itemView, R.id.deleteIconTv, "fonts/iconfonts.ttf");
        //标签名称
        holder.setText(R.id.nameTv, bean.getName());
        //删除按钮
        holder.setOnClickListener(R.id.deleteIconTv, new TargetItemClickListener(this, pos));
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_customer_target;
    }
}
