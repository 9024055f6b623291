/*
 * Shows the list of live rooms with pull-to-refresh and opens a room when a row is tapped.
 * initViews sets up the refresh layout and the list, then asks the presenter to load; each
 * pull-down asks again. The presenter drives the screen back through showLoading, hideLoading and
 * showRooms. The presenter is detached when the fragment is destroyed.
 */
package cn.zj189.cloudsale.module.live.living;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.LiveRoomModel;

import java.util.List;

public class LivingFragment extends BaseFragment implements LivingView,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Package-visible so LivingItemClickListener can read the tapped row's data by position.
     */
    LivingAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Set through setPresenter by LivingPresenterImpl's constructor; every use below checks it for
     * null.
     */
    private LivingPresenter presenter;

    public static LivingFragment newInstance() {
        return new LivingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_living;
    }

    @Override
    protected void initViews() {

        refreshLayout = findView(R.id.swipe_container);
        refreshLayout.setColorSchemeResources(R.color.primary);
        refreshLayout.setOnRefreshListener(this);

        RecyclerView recyclerView = findView(R.id.live_list);
        // Tells RecyclerView that content changes don't alter its own size, so it can skip
        // relayout of itself.
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // specify an adapter
        adapter = new LivingAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LivingItemClickListener(this));

        // The first load happens here only if the presenter was set before the views were built.
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void setPresenter(LivingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void showRooms(List<LiveRoomModel.ResultBean> result) {
        // The result goes to the adapter as given, null included, before the empty check; null or
        // empty then shows empty_view with "no live rooms".
        adapter.setData(result);
        if (result == null || result.isEmpty()) {
            showEmptyView(R.id.empty_view, true, "暂无直播间");
        } else {
            showEmptyView(R.id.empty_view, false, "");
        }
    }

    @Override
    public void showLoading() {
        // The null check covers calls that arrive before initViews has found the refresh layout.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Pulling down reruns the same request as the first start.
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Here super.onDestroy runs first, then the presenter is detached.
        if (presenter != null) {
            presenter.detach();
        }
    }
}
