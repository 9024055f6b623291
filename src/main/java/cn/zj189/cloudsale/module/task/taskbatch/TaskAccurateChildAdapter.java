/*
 * Binds task list entries to item_task_child rows and gives each row a click listener that opens
 * that task's detail screen.
 */
package cn.zj189.cloudsale.module.task.taskbatch;

import android.text.TextUtils;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.TaskListModel;
import cn.zj189.cloudsale.util.UIHelper;

public class TaskAccurateChildAdapter extends CommonAdapter<TaskListModel.ResultBean> {
    @Override
    protected void convert(BaseViewHolder viewHolder, TaskListModel.ResultBean item, int position) {
        // The title falls back to the master name when the entry's own name is null or empty;
        // 1000L makes the product long, since 1,600,000,000 × 1000 would overflow int.
        viewHolder.setText(R.id.tvTitle, TextUtils.isEmpty(item.getName()) ? item.getMissionMasterName() : item.getName())
                .setText(R.id.tvTime, UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", item.getCreateAt() * 1000L))
                .setText(R.id.tvScope, item.getCatalogName())
                .setText(R.id.tvStatus, item.getStatusName());

        viewHolder.itemView.setOnClickListener(new TaskAccurateChildClickListener(this, item));
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_task_child;
    }
}
