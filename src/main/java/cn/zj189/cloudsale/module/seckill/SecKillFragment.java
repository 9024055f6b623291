/*
 * Hosts the seckill list: a SwipeRefreshLayout around a RecyclerView backed by SecKillAdapter,
 * acting as the SecKillView for a presenter that injects itself through setPresenter. initViews
 * and onRefresh start loading only when a presenter is set. Results arrive through
 * showSeckillProducts, which also toggles the empty view, and the presenter's loading calls map
 * onto the refresh spinner. The countdown timers of the nested adapters are cancelled in
 * onDestroy.
 */
package cn.zj189.cloudsale.module.seckill;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.SeckillProductModel;

import java.util.List;

public class SecKillFragment extends BaseFragment
        implements SecKillView, SwipeRefreshLayout.OnRefreshListener, CommonAdapter.OnItemClickListener {
    private SecKillPresenter presenter;
    private SecKillAdapter adapter;
    private SwipeRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_recycleview;
    }

    /**
     * The isCloud flag travels in the arguments bundle, so it survives fragment recreation;
     * isCloud reads it back with false as the default.
     */
    public static SecKillFragment newInstance(boolean isCloud) {
        SecKillFragment scoreRecordFragment = new SecKillFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCloud", isCloud);
        scoreRecordFragment.setArguments(bundle);
        return scoreRecordFragment;
    }

    @Override
    protected void initViews() {
        // The layout's root view must itself be the SwipeRefreshLayout, or this cast fails.
        refreshLayout = (SwipeRefreshLayout) rootView;
        refreshLayout.setColorSchemeResources(R.color.app_theme);
        refreshLayout.setOnRefreshListener(this);
        initRecyclerView();
        // With no presenter set yet, nothing loads here; loading then starts only on a later
        // refresh.
        if (presenter != null) {
            presenter.start();
        }
    }

    public void initRecyclerView() {
        RecyclerView recyclerView = findView(R.id.rl_comment);
        // 设置拥有固定大小
        recyclerView.setHasFixedSize(true);
        // 设置线性布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SecKillAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }


    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showSeckillProducts(List<SeckillProductModel> models) {
        adapter.setData(models);
        // An empty list shows the empty layout and any items hide it, so the view switches back
        // when a refresh brings data.
        if (models.size() == 0) {
            showEmptyView(R.id.include_empty_layout, true, "");
        } else {
            showEmptyView(R.id.include_empty_layout, false, "");
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the inner adapters' timers so their onFinish callbacks stop touching rows after
        // the fragment is gone.
        adapter.cancelTimers();
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public boolean isCloud() {
        // Requires arguments to be set, as newInstance does; with no arguments bundle this call
        // throws.
        return getArguments().getBoolean("isCloud", false);
    }

    @Override
    public void setPresenter(SecKillPresenter presenter) {
        this.presenter = presenter;
    }
}
