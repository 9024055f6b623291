/*
 * Binds each joined mission to a list row showing its name, creation time, catalog, salesperson
 * and status.
 */
package cn.zj189.cloudsale.module.task.taskjoin;

import android.text.TextUtils;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.TaskListModel;
import cn.zj189.cloudsale.util.UIHelper;

public class TaskJoinAdapter extends CommonAdapter<TaskListModel.ResultBean> {
    @Override
    protected void convert(BaseViewHolder holder, TaskListModel.ResultBean data, int position) {
        // The publisher line is forced visible because every row here shows the salesperson.
        holder.getView(R.id.tv_task_publisher).setVisibility(View.VISIBLE);
        // Falls back to the master mission name when the row's own name is empty. createAt is
        // multiplied by 1000, so it is treated as seconds; for example, 60 becomes 60000 ms before
        // formatting.
        holder.setText(R.id.tv_task_name, TextUtils.isEmpty(data.getName()) ? data.getMissionMasterName() : data.getName())
                .setText(R.id.tv_create_time, UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", data.getCreateAt() * 1000L))
                .setText(R.id.tb_b2_type, data.getCatalogName())
                .setText(R.id.tv_task_publisher, String.format("兼职销售员：%1$s", data.getUserName()))
                .setText(R.id.tv_status,
                        data.getStatusName());
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_task_list;
    }
}
