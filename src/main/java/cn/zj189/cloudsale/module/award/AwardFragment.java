/*
 * Shows the award list in a pull-to-refresh RecyclerView and acts as the AwardView its presenter
 * drives. The presenter arrives through setPresenter. initViews and onRefresh each call its start
 * to reload, and onDestroy calls stop. The loading state maps onto the refresh spinner and results
 * go to the adapter; an empty result also shows the error layout. The info icon opens a custom
 * dialog that is built once and then reused. A row click passes that award's detail URL to
 * CommonsUtils.toWeb.
 */
package cn.zj189.cloudsale.module.award;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.AwardModel;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class AwardFragment extends BaseFragment implements AwardView, SwipeRefreshLayout.OnRefreshListener, CommonAdapter.OnItemClickListener {

    /**
     * Set by setPresenter and possibly null, so each use checks it first.
     */
    private AwardPresenter presenter;

    private SwipeRefreshLayout refreshLayout;
    private AwardAdapter adapter;
    /**
     * Built on the first info click and kept, so later clicks only show it again.
     */
    private MaterialDialog infoDialog;

    public static AwardFragment newInstance(boolean isCloud) {
        AwardFragment fragment = new AwardFragment();
        Bundle args = new Bundle();
        args.putBoolean("isCloud", isCloud);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_award;
    }

    /**
     * The dismiss button inside the custom view is wired to this fragment's onClick, which routes
     * btn_el to dismissing the dialog. Any exception while building or showing the dialog is
     * logged, not thrown.
     */
    private void showInfoDialog() {
        try {
            if (infoDialog == null) {
                infoDialog = new MaterialDialog.Builder(context)
                        .customView(R.layout.dialog_award_info, true)
                        .show();
                infoDialog.getWindow().findViewById(R.id.btn_el)
                        .setOnClickListener(AwardFragment.this);
            } else {
                infoDialog.show();
            }
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.primary);
        refreshLayout.setOnRefreshListener(this);
        setOnClickListeners(this, new int[]{R.id.img_info});
        setupRecyclerView();
        // With no presenter set, there is no initial load, and a pull to refresh also does
        // nothing.
        if (presenter != null) {
            presenter.start();
        }
    }

    public void setupRecyclerView() {
        RecyclerView recyclerView = findView(R.id.rv_award);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AwardAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void showAwards(List<AwardModel.AwardsBean> awards) {
        // An empty list shows the error layout with empty text, otherwise the layout is hidden.
        // The adapter is given the list in both cases.
        if (awards.isEmpty()) {
            showEmptyView(R.id.error_layout, true, "");
        } else {
            UIHelper.hide(rootView, R.id.error_layout);
        }
        adapter.setData(awards);
    }

    @Override
    public void hideLoading() {
        // Guards against calls that arrive before initViews has found the layout.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_info:
                showInfoDialog();
                break;
            case R.id.btn_el:
                UIHelper.safeDismissDialog(infoDialog);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The position indexes the adapter's current data, so it gives the award shown in that
        // row. The detail URL is built from the award id and company id, with mobile=1 appended.
        AwardModel.AwardsBean awardsBean = adapter.getData().get(position);
        CommonsUtils.toWeb(context, HtmlUrlUtils.getURL_SK_AwardDetail(awardsBean.getId(), awardsBean.getCompanyId()) + "&mobile=1");
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void setPresenter(AwardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public boolean isCloud() {
        // Reads the flag stored by newInstance and defaults to false when the key is absent.
        return getArguments().getBoolean("isCloud", false);
    }
}
