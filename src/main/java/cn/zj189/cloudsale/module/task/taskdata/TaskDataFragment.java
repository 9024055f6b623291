/*
 * Lists task batch summaries in a pull-to-refresh list and remembers the batch name and sort order
 * of the last successful load. Both search and the presenter's loadList start a query, and
 * TaskDataSubscriber writes that query back through setBatchName and setSortOrder only when
 * results arrive, so the getters describe what the list shows. A pull-to-refresh goes through
 * loadData, which resets the name to empty and the order to +id.
 */
package cn.zj189.cloudsale.module.task.taskdata;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.TaskDataListModel;

import java.util.List;

public class TaskDataFragment extends BaseFragment implements TaskDataView, SwipeRefreshLayout.OnRefreshListener{
    private TaskDataPresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    TaskDataAdapter adapter;

    /**
     * These defaults match the query TaskDataPresenterImpl.loadData sends, so before any load the
     * getters already describe the first request.
     */
    private String sortOrder="+id";
    private String batchName="";
    public static TaskDataFragment newInstance(){
        return new TaskDataFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_data;
    }

    @Override
    protected void initViews() {
        refreshLayout=findView(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TaskDataAdapter();
        getRecyclerView().setAdapter(adapter);
        adapter.setOnItemClickListener(new TaskItemClickListener(this));
        // This loads only if a presenter is already attached; the activity attaches one after
        // adding the fragment, and later loads come from pull-to-refresh or searches.
        if (presenter != null) {
            presenter.loadData();
        }
    }



    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    public RecyclerView getRecyclerView() {
        return findView(R.id.rv_task_data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.loadData();
        }
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    public String getSortOrder() {
        return sortOrder;
    }

    @Override
    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Does nothing without a presenter; the stored name and order stay unchanged until the load
     * succeeds.
     */
    public void search(String batchName, String order) {
        if (presenter != null) {
            presenter.loadList(batchName,order);
        }
    }

    @Override
    public void setPresenter(TaskDataPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void setBatchName(String batchName) {
        this.batchName=batchName;
    }

    public String getBatchName() {
        return batchName;
    }

    @Override
    public void showList(List<TaskDataListModel.ResultBean> list) {
        adapter.setData(list);
        // Null and empty results both show the placeholder text in place of the list.
        if(list!=null&&list.size()>0){
            showEmptyView(R.id.fl_task_data_empty,false, "");
        }else{
            showEmptyView(R.id.fl_task_data_empty,true,"暂未有任务数据");
        }
    }
}
