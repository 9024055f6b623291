/*
 * Binds each task batch summary row: the batch name, the completion rate and four counters, each
 * counter shown after a fixed label.
 */
package cn.zj189.cloudsale.module.task.taskdata;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.TaskDataListModel;

public class TaskDataAdapter extends CommonAdapter<TaskDataListModel.ResultBean> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_task_data_batch;
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskDataListModel.ResultBean item, int position) {
        // Each %1$s turns the getter's value into text, so a count of 12 shows as the label
        // followed by 12; the rate gets a % sign appended, so 85 shows as 85%. setText returns the
        // holder, which lets the calls chain.
        holder.setText(R.id.tv_task_name,item.getBatchName())
                .setText(R.id.tv_finish_percent,item.getTar()+"%")
                .setText(R.id.tv_finish_num,String.format("已完成数：%1$s",item.getFinishNum()))
                .setText(R.id.tv_unfinish_num,String.format("未完成数：%1$s",item.getUnfinishNum()))
                .setText(R.id.tv_accept_num,String.format("已接单数：%1$s",item.getAcceptedNum()))
                .setText(R.id.tv_unaccept_num,String.format("未接单数：%1$s",item.getUnacceptNum()));
    }
}
