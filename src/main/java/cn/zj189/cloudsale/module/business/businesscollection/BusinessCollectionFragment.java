/*
 * Shows the business record list with pull-to-refresh and an add button, acting as the view half
 * of a presenter pair. The activity injects the presenter through setPresenter. Loading starts in
 * initViews when a presenter is present, on each pull, and after a matching activity result.
 * Results arrive through showList, which fills the adapter and toggles the empty view. The add
 * button runs a health code check before offering share options.
 */
package cn.zj189.cloudsale.module.business.businesscollection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.BusinessCollectionModel;
import cn.zj189.cloudsale.util.HealthCodeUtils;

import java.util.List;

public class BusinessCollectionFragment extends BaseFragment implements BusinessCollectionView, SwipeRefreshLayout.OnRefreshListener {

    private BusinessCollectionPresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    BusinessCollectionAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_swipe_list;
    }

    /**
     * Stores the level flag in the arguments bundle, which the framework keeps when the fragment
     * is re-created.
     */
    public static BusinessCollectionFragment newInstance(boolean isLevelSecond) {
        BusinessCollectionFragment fragment = new BusinessCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean( "isLevelSecond", isLevelSecond );
        fragment.setArguments( bundle );
        return fragment;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView( R.id.swipe_refresh_layout );
        refreshLayout.setColorSchemeResources( R.color.colorPrimary );
        refreshLayout.setOnRefreshListener( this );

        // This screen turns the add button on and routes its clicks to onClick.
        findView( R.id.btn_add_business ).setVisibility( View.VISIBLE );
        setOnClickListeners( this, R.id.btn_add_business );

        RecyclerView recyclerView = findView( R.id.recycler_view );
        recyclerView.setHasFixedSize( true );
        recyclerView.setLayoutManager( new LinearLayoutManager( context ) );
        recyclerView.addItemDecoration( new DividerItemDecoration( context, DividerItemDecoration.VERTICAL ) );
        adapter = new BusinessCollectionAdapter();
        // Both listeners keep a reference to this fragment. The item listener reads the adapter
        // field to find the clicked record.
        adapter.setOnShouLiListener( new AdapterShouLiListener( this ) );
        adapter.setOnItemClickListener( new ItemClickListener( this ) );
        recyclerView.setAdapter( adapter );

        // Without an attached presenter nothing loads here. A later pull reaches onRefresh, which
        // applies the same check.
        if (presenter != null) {
            presenter.loadData();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        // Only request code 21 together with RESULT_OK reloads the list. Any other code, or a
        // cancelled result, leaves the list as it is.
        if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }


    @Override
    public void showLoading() {
        refreshLayout.setRefreshing( true );
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing( false );
    }

    @Override
    public void showList(List<BusinessCollectionModel> list) {
        // The adapter receives the list even when it is null or empty. In both of those cases the
        // empty view is shown with its message.
        adapter.setData( list );
        if (list == null || list.isEmpty()) {
            showEmptyView( R.id.empty_view, true, "暂未有商机信息" );
        } else {
            showEmptyView( R.id.empty_view, false, "" );
        }
    }

    private void checkHealthCodeThenShare() {
        HealthCodeUtils.check(new HealthCodeNextCallback(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add_business) {
            checkHealthCodeThenShare();
        }
    }

    @Override
    public void setPresenter(BusinessCollectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
