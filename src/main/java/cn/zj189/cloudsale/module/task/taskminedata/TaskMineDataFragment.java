/*
 * Shows the tasks of one batch in a pull-to-refresh list and lets the user check tasks to dispatch
 * them or filter by status through a bottom dialog. The presenter is set through setPresenter and
 * loads the data, and its subscriber calls showStatuses, showTasks and the loading methods back
 * here. Loads run at view setup, on pull-to-refresh, on a local BROADCAST_MY_MISSION_REFRESH
 * broadcast and on an OK result for request code 22. The batch id travels in the fragment
 * arguments, and the package-private fields are shared with the click listeners in this package.
 */
package cn.zj189.cloudsale.module.task.taskminedata;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.TaskListModel;
import cn.zj189.cloudsale.model.TaskStatusModel;
import cn.zj189.cloudsale.module.task.taskmine.TaskStatusAdapter;
import cn.zj189.cloudsale.module.task.taskpartner.TaskPartnerActivity;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class TaskMineDataFragment extends BaseFragment implements TaskMineDataView, SwipeRefreshLayout.OnRefreshListener {

    private TaskMineDataPresenter presenter;

    private SwipeRefreshLayout refreshLayout;
    /**
     * TaskMineDataItemClickListener reads this adapter to resolve taps, and it is also the source
     * of the checked task ids for dispatch.
     */
    TaskMineDataAdapter adapter;
    Dialog statusDialog;
    /**
     * showStatuses fills this list; the status dialog can only open once it is non-null.
     */
    List<TaskStatusModel.ResultBean> statuses;

    /**
     * Status value of the active filter, or -1 for none; TaskMineDataStatusClickListener writes it
     * and getSelectedStatus exposes it.
     */
    int selectedStatus = -1;

    private LocalBroadcastManager broadcastManager;
    /**
     * The receiver is created along with the fragment so that initViews can register it.
     */
    private RefreshReceiver refreshReceiver = new RefreshReceiver();

    /**
     * The batch id is kept in the arguments Bundle, which Android restores when the fragment is
     * recreated, so getBatchId can still read it.
     */
    public static TaskMineDataFragment newInstance(String batchId) {
        TaskMineDataFragment fragment = new TaskMineDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("batchId", batchId);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_mine_data;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.theme_blue);
        refreshLayout.setOnRefreshListener(this);

        // 初始化列表
        RecyclerView recyclerView = findView(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TaskMineDataAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TaskMineDataItemClickListener(this));

        broadcastManager = LocalBroadcastManager.getInstance(context);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_MY_MISSION_REFRESH");
        // Any sender of this action through LocalBroadcastManager makes the list reload via
        // RefreshReceiver.
        registerLocalReceiver(broadcastManager, refreshReceiver, intentFilter);

        // 派发按钮初始化
        setOnClickListeners(this, new int[]{R.id.tv_task});
        // Second-level users get no dispatch button, in line with the adapter hiding the
        // checkboxes for them.
        boolean isLevelSecond = SKApplication.getInstance().getUserInfo().isLevelSecond();
        findView(R.id.tv_task).setVisibility( isLevelSecond ? View.GONE : View.VISIBLE);

        // This first load is skipped when no presenter is attached yet; the activity creates the
        // presenter after adding the fragment.
        if(presenter != null)
            presenter.loadData();
    }

    @Override
    public String getBatchId() {
        // This relies on the fragment having been built by newInstance, which sets the arguments.
        return getArguments().getString("batchId");
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_task){
            // Dispatch needs at least one checked task; otherwise a toast asks the user to select
            // tasks first.
            if(adapter.getSelectedIds().size() >0 ){
                TaskPartnerActivity.startWithBatch(this, getBatchId(), adapter.getSelectedIds());
            }else {
                UIHelper.showToast("请先选择需要派发的任务");
            }
        }
    }

    @Override
    public void onRefresh() {
        if(presenter != null)
            presenter.loadData();
    }

    @Override
    public void setPresenter(TaskMineDataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showTasks(List<TaskListModel.ResultBean> data) {
        adapter.setData(data);

        // Null or empty data shows the empty view with the 暂未有任务 text.
        if(data!=null && data.size()>0){
            showEmptyView(R.id.lay_list, false, "");
        }else{
            showEmptyView(R.id.lay_list, true, "暂未有任务");
        }
    }

    public void onFilterClick() {
        if(statuses != null)
            showStatusDialog();
    }

    public void applyStatusFilter(final int statusId) {
        if(presenter!= null)
            presenter.filterByStatus(statusId);
    }

    @Override
    public void showStatuses(List<TaskStatusModel.ResultBean> statuses) {
        this.statuses = statuses;
    }

    @Override
    public int getSelectedStatus() {
        return selectedStatus;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 22 triggers a reload; other codes and cancelled
        // results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 22:
                    if(presenter != null)
                        presenter.loadData();
                    break;
            }
        }

    }

    private void showStatusDialog() {
        // The dialog is built once from statuses and then reused, so later changes to statuses do
        // not reach its rows.
        if(statusDialog == null){
            statusDialog = new Dialog(context, R.style.MyDialogStyleBottom);
            statusDialog.setCanceledOnTouchOutside(true);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_list_mine, null);
            RecyclerView recyclerView = findChildView(view, R.id.rv2);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            TaskStatusAdapter adapter = new TaskStatusAdapter();
            List<String> data = new ArrayList<>();
            // Names follow the order of statuses, which lets TaskMineDataStatusClickListener index
            // statuses by row position.
            for (TaskStatusModel.ResultBean status : statuses) {
                data.add(status.getName());
            }
            adapter.setData(data);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new TaskMineDataStatusClickListener(this, adapter));
            statusDialog.setContentView(view);

            // 设置window属性
            Window dialogWindow = statusDialog.getWindow();
            // Full width, content height and bottom gravity place the dialog along the bottom of
            // the screen, with its own animation style.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM; // 底部
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.MyDialogAnim);
        }

        statusDialog.show();
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter gets its destroy call here, but only if one was ever attached.
        if(presenter != null)
            presenter.destroy();
    }

    class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver acts only on a non-null intent carrying the refresh action, and it
            // reloads only when a presenter is attached.
            if (intent != null && "BROADCAST_MY_MISSION_REFRESH".equals(intent.getAction())) {
                if(presenter != null)
                    presenter.loadData();
            }
        }
    }
}
