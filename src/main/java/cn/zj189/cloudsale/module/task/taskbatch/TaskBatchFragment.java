/*
 * Shows batch tasks in a swipe-to-refresh list and offers a bottom-sheet filter by task type.
 * Loading goes through the presenter, which calls back into showCatalogs, showBatches and the
 * loading methods. The catalog list kept here both fills the filter dialog and maps a picked row
 * to its id. A pick stored in catalogId is read by the presenter through getCatalogId on the next
 * full load, while a filter click also reloads batches directly. The presenter arrives later
 * through setPresenter, so loads before then do nothing.
 */
package cn.zj189.cloudsale.module.task.taskbatch;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewPagerFragment;
import cn.zj189.cloudsale.model.TaskBatchModel;
import cn.zj189.cloudsale.model.TaskCatalogModel;
import cn.zj189.cloudsale.model.TaskStatusModel;

import java.util.ArrayList;
import java.util.List;

public class TaskBatchFragment extends BaseViewPagerFragment implements TaskBatchView, SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout refreshLayout;
    TaskBatchPresenter presenter;
    TaskBatchAdapter batchAdapter;
    Dialog filterDialog;
    List<TaskCatalogModel.ResultBean> catalogs;

    /**
     * -1 means no type selected; TaskTypeItemClickListener sets it, and each full load reads it
     * through getCatalogId.
     */
    int catalogId = -1; //批量任务弹框选择的类型id
    private List<TaskStatusModel.ResultBean> statuses;

    public static TaskBatchFragment newInstance() {
        return new TaskBatchFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_all;
    }

    private void showFilterDialog() {
        // Building a dialog needs the catalog names, so nothing opens until catalogs have loaded.
        if (filterDialog == null && catalogs == null) {
            return;
        }
        // The dialog is built once from the catalogs held at that moment and reused afterwards, so
        // its adapter keeps the selected row between openings.
        if (filterDialog == null) {
            filterDialog = new Dialog(activity, R.style.BottomSheetDialog);
            filterDialog.setCanceledOnTouchOutside(true);
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_common_filter, null);

            TextView title = findChildView(dialogView, R.id.tvFilterTitle);
            title.setText("任务类型筛选：");
            RecyclerView rvFilter = findChildView(dialogView, R.id.rvFilter);
            rvFilter.setLayoutManager(new LinearLayoutManager(activity));

            // Row positions in the dialog match positions in catalogs, which the click listener
            // relies on to turn a position into a catalog id.
            List<String> datas = new ArrayList<>();
            for (TaskCatalogModel.ResultBean bean : catalogs) {
                datas.add(bean.getName());
            }

            TaskTypeAdapter adapter = new TaskTypeAdapter();
            adapter.setData(datas);
            rvFilter.setAdapter(adapter);
            adapter.setOnItemClickListener(new TaskTypeItemClickListener(this, adapter));

            filterDialog.setContentView(dialogView);
            // Window attributes are set after setContentView; they make the dialog span the screen
            // width and sit at the bottom with its own animation.
            Window dialogWindow = filterDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.BottomSheetAnim);
        }

        filterDialog.show();
    }

    @Override
    protected void loadData() {
        if (presenter != null){
            presenter.loadData();
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads both batches and catalogs through the presenter's full load.
        loadData();
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.refreshLayout);
        refreshLayout.setColorSchemeResources(R.color.skyblue);
        refreshLayout.setOnRefreshListener(this);
        RecyclerView rvTask = findView(R.id.rvTask);
        rvTask.setLayoutManager(new LinearLayoutManager(activity));

        batchAdapter = new TaskBatchAdapter();
        rvTask.setAdapter(batchAdapter);
        batchAdapter.setOnItemClickListener(new TaskBatchItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void setPresenter(TaskBatchPresenter presenter) {
        this.presenter = presenter;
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
    public void showCatalogs(List<TaskCatalogModel.ResultBean> catalogs) {
        this.catalogs = catalogs;
    }

    public void showTypeFilter() {
        showFilterDialog();
    }

    @Override
    public void showBatches(List<TaskBatchModel.ResultBean> batches) {
        batchAdapter.setData(batches);
        // A null or empty list shows the empty placeholder in flLoadingView; otherwise the
        // placeholder is hidden.
        if (batches != null && batches.size() > 0) {
            showEmptyView(R.id.flLoadingView, false, "");
        } else {
            showEmptyView(R.id.flLoadingView, true, R.drawable.ic_wu_renwu, "暂无任务");
        }
    }

    @Override
    public int getCatalogId() {
        return catalogId;
    }

    @Override
    public void showStatuses(List<TaskStatusModel.ResultBean> statuses) {
        this.statuses = statuses;
    }

}
