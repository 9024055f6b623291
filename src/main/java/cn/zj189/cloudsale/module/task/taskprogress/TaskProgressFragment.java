/*
 * Shows a mission's progress entries in a pull-to-refresh list and lets the user add entries or
 * finish the mission. Mission ids, status and the required entry count live in the fragment
 * arguments. A presenter attached through setPresenter reloads the list on every resume and
 * refresh and reports back through showTasks and the loading methods. Finishing goes from the
 * finish button through a confirmation dialog, FinishConfirmCallback and the presenter, and ends
 * in onTaskFinished.
 */
package cn.zj189.cloudsale.module.task.taskprogress;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.HeaderAndFooterWrapper;
import cn.zj189.cloudsale.model.TaskProgressModel;
import cn.zj189.cloudsale.module.task.taskaccuratedetail.TaskAccurateDetailActivity;
import cn.zj189.cloudsale.module.task.taskdetail.TaskDetailActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.TaskManager;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

/**
 * 任务进度
 */
public class TaskProgressFragment extends BaseFragment implements TaskProgressView, SwipeRefreshLayout.OnRefreshListener {
  private TaskProgressAdapter adapter;
  private SwipeRefreshLayout refreshLayout;
  private HeaderAndFooterWrapper wrapper;
  private RecyclerView recyclerView;

  @Override protected int getLayoutId() {
    return R.layout.fragment_task_progress;
  }

  @Override protected void initViews() {
    refreshLayout = findView(R.id.refresh_layout);
    refreshLayout.setColorSchemeResources(R.color.colorPrimaryDark);
    refreshLayout.setOnRefreshListener(this);
    recyclerView = findView(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    adapter = new TaskProgressAdapter();
    // The adapter is wrapped so a footer can be appended; the list uses the wrapper, so the
    // wrapper is what must be notified of changes.
    wrapper = new HeaderAndFooterWrapper(adapter);
    // The footer opens the add-progress screen; the footer and the finish button appear only while
    // the mission is unfinished.
    View view = inflateView(R.layout.adapter_add_task_progress_footer);
    view.setOnClickListener(new AddTaskClickListener(this));
    // status 1 means the task is already finished
    if (1 != getStatus()) {
      wrapper.addFooterView(view);
      findView(R.id.btn_finish).setVisibility(View.VISIBLE);
    } else {
      findView(R.id.btn_finish).setVisibility(View.GONE);
    }
    recyclerView.setAdapter(wrapper);

    setOnClickListeners(this, R.id.btn_finish);
  }

  @Override public void setPresenter(TaskProgressPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void showTasks(List<TaskProgressModel.ResultBean> tasks) {
    // Data goes to the inner adapter, but the change is announced on the wrapper, and then the
    // list scrolls back to the first entry.
    adapter.setData(tasks);
    if (wrapper != null) {
      wrapper.notifyDataSetChanged();
    }
    if (recyclerView != null) {
      recyclerView.smoothScrollToPosition(0);
    }
  }

  @Override public void showLoading() {
    refreshLayout.setRefreshing(true);
  }

  @Override public void hideLoading() {
    refreshLayout.setRefreshing(false);
  }

  @Override public void onTaskFinished() {
    // Removes the add footer and the finish button, closes open detail screens, and broadcasts the
    // my-mission refresh action.
    wrapper.removeFooterViews();
    if (null != wrapper) {
      wrapper.notifyDataSetChanged();
    }
    findView(R.id.btn_finish).setVisibility(View.GONE);
    // Recording status 1 in the arguments makes getStatus report finished from now on.
    getArguments().putInt("status", 1);
    TaskManager.getInstance().close(TaskDetailActivity.class, TaskAccurateDetailActivity.class);
    CommonsUtils.sendBroadCast(context, "BROADCAST_MY_MISSION_REFRESH");
  }

  public static TaskProgressFragment newInstance(String taskId, String taskMasterId, int status, int requireMissions, int missionType) {
    TaskProgressFragment fragment = new TaskProgressFragment();
    Bundle bundle = new Bundle();
    bundle.putString("missionId", taskId);
    bundle.putString("missionMasterId", taskMasterId);
    bundle.putInt("status", status);
    bundle.putInt("requireMissions", requireMissions);
    bundle.putInt("missionType", missionType);

    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onRefresh() {
    if (null != presenter) {
      presenter.loadProgress();
    }
  }

  public String getMissionMasterId() {
    return getArguments().getString("missionMasterId");
  }

  @Override public String getMissionId() {
    return getArguments().getString("missionId");
  }

  public int getStatus() {
    // A missing key reads as 0, so only an explicit 1 means finished.
    return getArguments().getInt("status");
  }

  public int getRequireMissions() {
    return getArguments().getInt("requireMissions");
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_finish:
        // For example, with requireMissions 3 and two entries loaded, a toast asks for at least 3
        // entries and no dialog opens; the footer is not counted because the size comes from the
        // inner adapter.
        if (getRequireMissions() > adapter.getData().size()) {
          UIHelper.showToast("该任务至少需要添加" + getRequireMissions() + "个进度");
        } else {
          // 完成任务
          new MaterialDialog.Builder(context).content("确定完成任务？").positiveText(R.string.confirm).negativeText(R.string.cancel).onPositive(new FinishConfirmCallback(this)).show();
        }

        break;
    }
  }

  @Override public void onToolbarMenuClick() {
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (null != presenter) {
      presenter.onDestroy();
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Reloads on every resume, so the list is fresh after returning from another screen.
    if (null != presenter) {
      presenter.loadProgress();
    }
  }

  /**
   * Package-visible so FinishConfirmCallback can call it; it stays null until a presenter attaches
   * itself.
   */
  TaskProgressPresenter presenter;
}
