package cn.zj189.cloudsale.module.task.taskpartner;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.TaskPartnerModel;

/**
 * Binds partner rows: each row shows a portrait and a name, and its select icon is marked selected
 * only when its position equals selectedPosition. A row click sets that field through
 * TaskPartnerItemClickListener and redraws every row, so at most one row looks selected. The
 * fragment reads getSelectedPosition to find the chosen partner.
 */
public class TaskPartnerAdapter extends CommonAdapter<TaskPartnerModel.ResultBean> {
    @Override
    protected void convert(BaseViewHolder holder, TaskPartnerModel.ResultBean resultBean, int position) {
        holder.setImageUrl(R.id.item_task_partner_portrait_iv, resultBean.getPartnerPortrait())
                .setText(R.id.item_task_partner_name_tv, resultBean.getPartnerName());
        ((ImageView) holder.getView(R.id.item_task_partner_select_iv)).setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new TaskPartnerItemClickListener(this, holder));
    }

    /**
     * NO_POSITION means nothing has been chosen yet; the field is package-private so the click
     * listener can write it.
     */
    int selectedPosition = RecyclerView.NO_POSITION;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_task_partner;
    }
}
