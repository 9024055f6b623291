/*
 * Binds each admin task list row from one TaskListModel.ResultBean: the task name, owning company,
 * salesperson and status name, shown in layout_item_task_data.
 */
package cn.zj189.cloudsale.module.task.taskdatadetail;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.TaskListModel;

public class TaskDataDetailAdapter extends CommonAdapter<TaskListModel.ResultBean> {
    @Override protected void convert(BaseViewHolder holder, TaskListModel.ResultBean resultBean, int position) {
        // Company and salesperson are set through a positional placeholder after a fixed label,
        // while the name and status are set as they come.
        holder
                .setText(R.id.tv_task_name, resultBean.getMissionMasterName())
                .setText(R.id.tv_company_name, String.format("所属企业：%1$s", resultBean.getCompanyName()))
                .setText(R.id.tv_salesman, String.format("销售员：%1$s", resultBean.getUserName()))
                .setText(R.id.tv_status, resultBean.getStatusName());

    }

    @Override protected int getItemLayout() {return R.layout.layout_item_task_data;}
}
