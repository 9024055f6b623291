/*
 * Shows the list of supervision templates, with pull-to-refresh, an empty-state message, and taps
 * that open a template's detail screen. The presenter is handed in from outside through
 * setPresenter. loadData is called at setup and on each refresh, and the presenter's subscriber
 * then calls back into showLoading, showTemplates and hideLoading. Calls that need the presenter
 * are skipped while it is still null.
 */
package cn.zj189.cloudsale.module.live.liveguide;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.TemplateModel;

import java.util.List;

public class LiveGuideFragment extends BaseFragment implements LiveGuideView
        , SwipeRefreshLayout.OnRefreshListener {

    public static LiveGuideFragment newInstance() {
        return new LiveGuideFragment();
    }

    private LiveGuidePresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Left package-visible because LiveGuideItemClickListener reads the bound rows from it to
     * resolve a tapped position.
     */
    LiveGuideAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_guide;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.religion_accent);
        refreshLayout.setOnRefreshListener(this);

        RecyclerView recyclerView = findView(R.id.live_guide_template_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LiveGuideAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LiveGuideItemClickListener(this));

        // Data loads here only if a presenter is already set; otherwise nothing loads until a
        // refresh.
        if (presenter != null) {
            presenter.loadData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void setPresenter(LiveGuidePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showTemplates(List<TemplateModel.ResultBean> list) {
        adapter.setData(list);
        if(list!=null && list.size()>0) {
            showEmptyView(R.id.templates_stub, false, "");
        }else{
            showEmptyView(R.id.templates_stub, true, "暂无督导模板");
        }
    }

    @Override
    public void showLoading() {
        // Drives the swipe layout's spinner, so a programmatic load looks the same as a pull-down
        // refresh.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released with the fragment, guarded because one may never have been
        // attached.
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void onRefresh() {
        // A pull-down refresh reloads the whole list through the presenter.
        if (presenter != null) {
            presenter.loadData();
        }
    }
}
