/*
 * Binds batch entries to item_batch rows: batch name, catalog name, and the end time formatted
 * with a pattern whose literal prefix labels it.
 */
package cn.zj189.cloudsale.module.task.taskbatch;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.TaskBatchModel;
import cn.zj189.cloudsale.util.UIHelper;

public class TaskBatchAdapter extends CommonAdapter<TaskBatchModel.ResultBean> {
    @Override
    protected void convert(BaseViewHolder viewHolder, TaskBatchModel.ResultBean item, int position) {
        viewHolder.setText(R.id.tvTitle, item.getBatchName())
                .setText(R.id.tvBatchType, item.getCatalogName())
                .setText(R.id.tvEndTime, UIHelper.formatDate("结束时间：yyyy-MM-dd HH:mm:ss", item.getEndTime() * 1000L));
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_batch;
    }
}
