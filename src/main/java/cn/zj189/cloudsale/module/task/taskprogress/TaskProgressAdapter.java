/*
 * Binds each progress entry to a row showing its creation time, a delete button, and a nested list
 * of its fields rendered by the child adapter.
 */
package cn.zj189.cloudsale.module.task.taskprogress;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.TaskProgressModel;
import cn.zj189.cloudsale.util.UIHelper;

/**
 * 任务进度适配器
 */
public class TaskProgressAdapter extends CommonAdapter<TaskProgressModel.ResultBean> {

  /**
   * Package-visible so each row's RemoveClickListener can reach it; it may be null.
   */
  OnRemoveListener removeListener;
  /**
   * Shared by all rows; once hideRemoveButtons clears it, every row binds its delete button as
   * gone.
   */
  private boolean removeEnabled = true;

  public void setOnRemoveListener(OnRemoveListener removeListener) {
    this.removeListener = removeListener;
  }

  @Override protected int getItemLayout() {
    return R.layout.adapter_task_progress;
  }

  @Override protected void convert(BaseViewHolder holder, TaskProgressModel.ResultBean bean, int position) {
    // createAt is in seconds, and multiplying by 1000L turns it into milliseconds as a long.
    holder.setText(R.id.tv_create_at, UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", bean.getCreateAt() * 1000L));
    View removeView = holder.getView(R.id.tv_delete_pregress);
    removeView.setOnClickListener(new RemoveClickListener(this, holder, bean));
    removeView.setVisibility(removeEnabled ? View.VISIBLE : View.GONE);
    holder.setAdapter(R.id.recycler_view, new TaskProgressChildAdapter(), bean.getFieldinfos(), new LinearLayoutManager(mContext));
  }

  public void hideRemoveButtons() {
    removeEnabled = false;
    // A full refresh rebinds the visible rows so the cleared flag takes effect at once.
    notifyDataSetChanged();
  }

  public interface OnRemoveListener {
    void onRemove(int adapterPosition, int id);
  }
}
