/*
 * Shows the user's task batches in a pull-to-refresh list on a view pager page, and a tap on a row
 * opens that batch's task screen. The presenter is injected through setPresenter and drives each
 * load, and its subscriber calls showLoading, showTasks and hideLoading back on this fragment. The
 * bottom status dialog is built lazily from statuses the first time it is opened and reused
 * afterwards. The package-private fields adapter, statusDialog, statuses and selectedStatus are
 * shared with the click listeners in this package.
 */
package cn.zj189.cloudsale.module.task.taskmine;

import android.app.Dialog;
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
import cn.zj189.cloudsale.model.TaskBatchModel;
import cn.zj189.cloudsale.model.TaskStatusModel;
import cn.zj189.cloudsale.module.task.taskbatch.TaskBatchAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaskMineFragment extends BaseViewPagerFragment implements TaskMineView, SwipeRefreshLayout.OnRefreshListener {
    private TaskMinePresenter presenter;

    private SwipeRefreshLayout refreshLayout;
    /**
     * BatchItemClickListener reads this adapter to map a tapped position to its batch.
     */
    TaskBatchAdapter adapter;
    Dialog statusDialog;
    /**
     * Holds the status options for the filter dialog; while it is null, onFilterClick shows no
     * dialog.
     */
    List<TaskStatusModel.ResultBean> statuses;

    /**
     * Status value of the current filter, or -1 when none is chosen; StatusItemClickListener
     * writes it.
     */
    int selectedStatus = -1;

    public static TaskMineFragment newInstance() {
        return new TaskMineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_list;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.theme_blue);
        refreshLayout.setOnRefreshListener(this);

        // 初始化列表
        RecyclerView recyclerView = findView(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TaskBatchAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BatchItemClickListener(this) );
    }

    @Override
    protected void loadData() {
        // Loads are skipped until setPresenter has attached a presenter.
        if(presenter != null)
            presenter.loadData();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses loadData, so it also does nothing without a presenter.
        loadData();
    }

    @Override
    public void setPresenter(TaskMinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showTasks(List<TaskBatchModel.ResultBean> data) {
        // Null or empty data switches the list area to the empty view, with an icon and the 暂无任务
        // message.
        adapter.setData(data);

        if(data!=null && data.size()>0){
            showEmptyView(R.id.lay_list, false, "");
        }else{
            showEmptyView(R.id.lay_list, true, R.drawable.icon_empty_data,"暂无任务");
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

    private void showStatusDialog() {
        // The dialog is built only once and later calls reuse it, so its rows reflect statuses as
        // they were when it was first opened.
        if(statusDialog == null){
            statusDialog = new Dialog(context, R.style.MyDialogStyleBottom);
            statusDialog.setCanceledOnTouchOutside(true);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_list_mine, null);
            RecyclerView recyclerView = findChildView(view, R.id.rv2);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            TaskStatusAdapter adapter = new TaskStatusAdapter();
            List<String> data = new ArrayList<>();
            // Names are copied in the same order as statuses, so StatusItemClickListener can index
            // statuses directly by row position.
            for (TaskStatusModel.ResultBean status : statuses) {
                data.add(status.getName());
            }
            adapter.setData(data);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new StatusItemClickListener(this, adapter));
            statusDialog.setContentView(view);

            // 设置window属性
            Window dialogWindow = statusDialog.getWindow();
            // Full width, content height and bottom gravity make the dialog sit as a sheet along
            // the bottom of the screen, with its own animation style.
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
}
