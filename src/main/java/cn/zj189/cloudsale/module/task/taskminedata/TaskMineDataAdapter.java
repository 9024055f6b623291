/*
 * Binds a batch's tasks to item_task_mine rows and tracks which task ids the user has checked for
 * dispatch. Each bind fills in the text fields and shows the checkbox image only for status 0 when
 * the user is not second level. It also restores the checkbox state from selectedIds and attaches
 * a fresh SelectClickListener.
 */
package cn.zj189.cloudsale.module.task.taskminedata;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.TaskListModel;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.ArrayList;

public class TaskMineDataAdapter extends CommonAdapter<TaskListModel.ResultBean> {

    /**
     * SelectClickListener edits this list directly, and getSelectedIds hands out this same
     * instance rather than a copy.
     */
    ArrayList<String> selectedIds = new ArrayList<>();

    @Override
    protected int getItemLayout() {
        return R.layout.item_task_mine;
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskListModel.ResultBean item, int position) {
        // As in the other task adapter, the name falls back to the mission master name and
        // createAt is scaled by 1000 from seconds to milliseconds before formatting.
        holder.setText(R.id.tv_task_name, TextUtils.isEmpty(item.getName()) ? item.getMissionMasterName() : item.getName())
                .setText(R.id.tv_time, UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", item.getCreateAt() * 1000L))
                .setText(R.id.tv_type, item.getCatalogName())
                .setText(R.id.tv_status, item.getStatusName());

        //设置是否选中
        ImageView iv_select = holder.getView(R.id.iv_select);
        // A hidden checkbox still gets its state and listener set by the lines below.
        iv_select.setVisibility(item.getStatus() == 0
                && !SKApplication.getInstance().getUserInfo().isLevelSecond() ? View.VISIBLE : View.GONE);

        String id = item.getId();
        iv_select.setSelected(selectedIds.contains(id));
        iv_select.setOnClickListener(new SelectClickListener( this, iv_select, id));
    }

    public ArrayList<String> getSelectedIds() {
        return selectedIds;
    }
}
