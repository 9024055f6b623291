/*
 * Binds TaskListModel rows to the item_service_status layout, filling in the task name, creation
 * time, catalog name and status name.
 */
package cn.zj189.cloudsale.module.task.taskmine;

import android.text.TextUtils;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.TaskListModel;
import cn.zj189.cloudsale.util.UIHelper;

public class TaskMineAdapter extends CommonAdapter<TaskListModel.ResultBean> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_service_status;
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskListModel.ResultBean item, int position) {
        // The name falls back to the mission master name when it is empty. createAt is scaled from
        // seconds to milliseconds before formatting, so 1500000000 becomes 1500000000000.
        holder.setText(R.id.tv_task_name, TextUtils.isEmpty(item.getName()) ? item.getMissionMasterName() : item.getName())
                .setText(R.id.tv_time, UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", item.getCreateAt() * 1000L))
                .setText(R.id.tv_type, item.getCatalogName())
                .setText(R.id.tv_status, item.getStatusName());
    }
}
