/*
 * Shows the missions the user has joined, with pull-to-refresh, a status filter and a local
 * broadcast that triggers a reload. loadData calls the presenter's subscribe, which fetches the
 * list for the current selectedStatus together with the available statuses. Those statuses feed a
 * bottom filter dialog, and its picks go through StatusFilterClickListener to filterByStatus. The
 * hosting activity sets the presenter, and loading is always shown by the swipe indicator.
 */
package cn.zj189.cloudsale.module.task.taskjoin;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import cn.zj189.cloudsale.base.BaseViewPagerFragment;
import cn.zj189.cloudsale.model.TaskListModel;
import cn.zj189.cloudsale.model.TaskStatusModel;
import cn.zj189.cloudsale.module.task.taskmine.TaskStatusAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaskJoinFragment extends BaseViewPagerFragment implements TaskJoinView, SwipeRefreshLayout.OnRefreshListener {

    private TaskJoinPresenter presenter;
    /**
     * Package-private so JoinItemClickListener can read the tapped row's data.
     */
    TaskJoinAdapter adapter;
    /**
     * Null until the status response arrives. Row positions in the filter dialog index this list.
     */
    List<TaskStatusModel.ResultBean> statusList;
    /**
     * Built on first open and then reused, so its rows come from the statusList present at that
     * first open.
     */
    Dialog filterDialog;
    /**
     * -1 means no status filter. Every full reload through subscribe reads this value.
     */
    int selectedStatus = -1;
    private SwipeRefreshLayout refreshLayout;
    private LocalBroadcastManager broadcastManager;
    private MissionRefreshReceiver refreshReceiver = new MissionRefreshReceiver();

    public static TaskJoinFragment newInstance() {
        return new TaskJoinFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id
                .swipe_refresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        RecyclerView ryList = findView(R.id.list);
        ryList.setLayoutManager(new LinearLayoutManager(context));

        adapter = new TaskJoinAdapter();
        ryList.setAdapter(adapter);
        adapter.setOnItemClickListener(new JoinItemClickListener(this));

        broadcastManager = LocalBroadcastManager.getInstance
                (context);

        // The receiver reacts only to this action. It is registered here and unregistered in
        // onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_PARTNER_MISSION_REFRESH");
        registerLocalReceiver(broadcastManager, refreshReceiver,
                filter);
    }

    @Override
    protected void loadData() {
        // Reloads both the list and the status choices using the current filter.
        if (presenter != null) {
            presenter.subscribe();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void hideLoading() {
        // Loading and pull-to-refresh share the same swipe indicator.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void setStatusList(List<TaskStatusModel.ResultBean> status) {
        // Replaces the whole list, but an already built filter dialog keeps its old rows.
        this.statusList = status;
    }

    @Override
    public int getSelectedStatus() {
        return selectedStatus;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (broadcastManager != null) {
            unregisterLocalReceiver(broadcastManager, refreshReceiver);
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh keeps the chosen status because subscribe reads getSelectedStatus.
        loadData();
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    public void onFilterClick() {
        // Does nothing until statuses have been received.
        if(statusList != null){
            showFilterDialog();
        }
    }

    private void showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = new Dialog(context, R.style
                    .Dialog_Bottom);
            filterDialog.setCanceledOnTouchOutside(true);

            View dialogView = LayoutInflater.from
                    (context).inflate(R.layout.dialog_task_filter, null);
            RecyclerView ryFilter = findChildView(dialogView, R.id.list_filter);
            ryFilter.setLayoutManager(new
                    LinearLayoutManager(context));
            TaskStatusAdapter fAdapter = new TaskStatusAdapter();
            // Rows are listed by name in statusList order, so a row position maps directly to
            // statusList.get(position).
            List<String> statusNames = new ArrayList<>();
            for (TaskStatusModel.ResultBean b :
                    statusList) {
                statusNames.add(b.getName());
            }
            fAdapter.setData(statusNames);
            ryFilter.setAdapter(fAdapter);
            fAdapter.setOnItemClickListener(new StatusFilterClickListener
                    (this, fAdapter));
            filterDialog.setContentView(dialogView);
            // Makes the dialog window full width with its height wrapping the content, and pins it
            // to the bottom edge.
            Window window = filterDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.Dialog_Fullscreen);
        }
        filterDialog.show();
    }

    public void filterByStatus(int status) {
        // Reloads only the list for the given status, not the status choices.
        if (presenter != null) presenter.loadByStatus(status);
    }

    @Override
    public void setPresenter(TaskJoinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showJoins(List<TaskListModel.ResultBean> list) {
        adapter.setData(list);
        // A null or empty list shows the empty tip; otherwise the tip is hidden.
        if (list != null && list.size() > 0) {
            showEmptyView(R.id.tv_tip, false, "");
        } else {
            showEmptyView(R.id.tv_tip, true, "暂未有任务");
        }
    }

    class MissionRefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again, so only the partner-mission refresh triggers a reload.
            if (intent != null) {
                if ("BROADCAST_PARTNER_MISSION_REFRESH".equals(intent
                        .getAction())) {
                    loadData();
                }
            }
        }

    }
}
