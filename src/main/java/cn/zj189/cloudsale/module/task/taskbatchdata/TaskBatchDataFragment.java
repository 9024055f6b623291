/*
 * Shows the tasks of one batch in a pull-to-refresh list and reloads them through the presenter
 * whenever the fragment resumes or the user pulls down. The batch id lives in the fragment
 * arguments: newInstance sets it and getBatchId reads it each time the presenter loads. The
 * presenter is attached later through setPresenter, and every call into it is guarded, so without
 * a presenter the screen stays empty. Taps on rows go to BatchItemClickListener, which reads the
 * shared adapter field.
 */
package cn.zj189.cloudsale.module.task.taskbatchdata;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.TaskListModel;
import cn.zj189.cloudsale.module.task.taskmine.TaskMineAdapter;

import java.util.List;

public class TaskBatchDataFragment extends BaseFragment implements BatchDataView, SwipeRefreshLayout.OnRefreshListener {
    private BatchDataPresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    TaskMineAdapter adapter;

    /**
     * Arguments survive fragment recreation, so the id is stored there rather than in a field.
     */
    public static TaskBatchDataFragment newInstance(int batchId){
        TaskBatchDataFragment fragment=new TaskBatchDataFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("batchId",batchId);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_batch_data;
    }

    @Override
    protected void initViews() {
        refreshLayout=findView(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        getRecyclerView().setHasFixedSize(true);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        adapter=new TaskMineAdapter();
        getRecyclerView().setAdapter(adapter);
        adapter.setOnItemClickListener(new BatchItemClickListener(this));
    }

    public RecyclerView getRecyclerView() {
        return findView(R.id.recycler);
    }

    @Override
    public int getBatchId() {
        // Bundle.getInt returns 0 if the key is missing; the activity itself passes -1 when its
        // extra is absent.
        return getArguments().getInt("batchId");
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
    public void onResume() {
        super.onResume();
        // Reloading on every resume covers the first display and also refreshes the list after the
        // user returns from the detail screen.
        if (presenter != null) {
            presenter.loadData();
        }
    }

    @Override
    public void setPresenter(BatchDataPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void showList(List<TaskListModel.ResultBean> list) {
        adapter.setData(list);
        // The adapter receives the list first in every case; null and empty lists then show the
        // placeholder image and text.
        if(list!=null&&list.size()>0){
            showEmptyView(R.id.fl_empty,false, "");
        }else{
            showEmptyView(R.id.fl_empty,true,R.drawable.empty_task,"暂无任务");
        }
    }
}
