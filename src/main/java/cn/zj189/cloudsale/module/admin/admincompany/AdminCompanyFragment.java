/*
 * Company picker that lets the user drill through a company hierarchy and hand one company id back
 * to the calling activity. A horizontal breadcrumb list begins with the user's own company, and
 * the current companyId, read by the presenter through getCompanyId2, decides whose companies are
 * loaded into the vertical list. Row taps, breadcrumb taps and pull-to-refresh change or reuse
 * companyId and call onRefresh, which asks the presenter to load again. Picking a row, or pressing
 * the header button for the user's own company, ends the activity with RESULT_OK and the id under
 * RESULT_COMPANY_ID.
 */
package cn.zj189.cloudsale.module.admin.admincompany;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.CompanyModel;
import cn.zj189.cloudsale.model.IndexModel;
import cn.zj189.cloudsale.module.admin.adminreport.IndexAdapter;

import java.util.List;

public class AdminCompanyFragment extends BaseFragment implements AdminCompanyView,SwipeRefreshLayout.OnRefreshListener
{
    private AdminCompanyPresenter presenter;

    /**
     * Current level of the drill-down, starting at the signed-in user's company; the click
     * listeners change it through setCompanyId.
     */
    private String companyId = SKApplication.getInstance().getUserInfo().getCompanyId();

    IndexAdapter indexAdapter;
    AdminCompanyAdapter companyAdapter;

    private SwipeRefreshLayout refreshLayout;

    private void setupIndexList() {
        RecyclerView rvIndex = findView(R.id.rvIndex);
        rvIndex.setHasFixedSize(true);
        rvIndex.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        indexAdapter = new IndexAdapter();
        // The first breadcrumb is the user's own company.
        indexAdapter.addModel(new IndexModel(companyId, SKApplication.getInstance().getUserInfo().getCompanyName()));
        rvIndex.setAdapter(indexAdapter);
        indexAdapter.setOnItemClickListener(new IndexItemClickListener(this));
    }

    public static AdminCompanyFragment newInstance(){
        return new AdminCompanyFragment();
    }
    private void setupCompanyList() {
        RecyclerView rvCompany = findView(R.id.rvCompany);
        rvCompany.setHasFixedSize(true);
        rvCompany.setLayoutManager(new LinearLayoutManager(activity));


        companyAdapter = new AdminCompanyAdapter();
        rvCompany.setAdapter(companyAdapter);
        companyAdapter.setOnItemClickListener(new CompanyItemClickListener(this));
        companyAdapter.setOnSelectListener(new CompanySelectListener(this));
    }

    /**
     * Package-visible because CompanySelectListener calls it as well as the header button.
     */
    final void finishWithCompany(String companyId) {
        Intent intent = getResultIntent();
        intent.putExtra("RESULT_COMPANY_ID", companyId);
        activity.setResult(Activity.RESULT_OK, intent);
        finishActivity();
    }

    private void initHeader() {
        TextView tvCompanyName = findView(R.id.tvCompanyName);
        tvCompanyName.setText(SKApplication.getInstance().getUserInfo().getCompanyName());
        setOnClickListeners(this, R.id.btnCompanySelect);
    }

    @Override
    protected void initData() {
        // The data area stays invisible until the first hideLoading call, so the list is not shown
        // before a load finishes.
        findView(R.id.vgCompanyData).setVisibility(View.INVISIBLE);

        refreshLayout = findView(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(R.color.color_primary);
        refreshLayout.setOnRefreshListener(this);

        initHeader();
        setupIndexList();
        setupCompanyList();

        // If no presenter is attached yet, no load runs here; a later pull-to-refresh loads once
        // one is set.
        if(presenter != null){
            presenter.loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_admincompany;
    }

    @Override
    public void setPresenter(AdminCompanyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCompanies(List<CompanyModel.CompanysBean> fenxiaos) {
        companyAdapter.setData(fenxiaos);
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
        // Besides stopping the spinner, this reveals the data area hidden in initData.
        findView(R.id.vgCompanyData).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCompanySelect:
                // This is the user's own company, not the drilled-down companyId field.
                String companyId = SKApplication.getInstance().getUserInfo().getCompanyId();
                finishWithCompany(companyId);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.loadData();
        }
    }

    @Override
    public String getCompanyId2() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
