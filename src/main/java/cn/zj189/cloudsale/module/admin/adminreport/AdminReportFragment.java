/*
 * Shows the report for one company over a date range, along with a breadcrumb path of companies, a
 * list of child companies and a grid of summary figures. The current companyId and dateRange are
 * the shared state: the presenter reads them through ReportView whenever onRefresh calls start.
 * Clicking a child company or a breadcrumb entry, pressing back or confirming a date changes that
 * state and then reloads. Loading callbacks toggle the swipe indicator, and the first hideLoading
 * reveals the figures panel.
 */
package cn.zj189.cloudsale.module.admin.adminreport;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.CompanyModel;
import cn.zj189.cloudsale.model.IndexModel;
import cn.zj189.cloudsale.module.statistics.PreviewAdapter;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.List;

public class AdminReportFragment extends BaseFragment
    implements ReportView, SwipeRefreshLayout.OnRefreshListener {
  private PreviewAdapter previewAdapter;
  ReportPresenter presenter;
  CompanyAdapter companyAdapter;
  IndexAdapter indexAdapter;

  /**
   * Starts at the logged-in user's own company, which is also the root of the breadcrumb path.
   */
  private String companyId = SKApplication.getUserModel().getUser().getCompanyId();
  /**
   * Format is "start,end" with each part as yyyy-MM-dd. The presenter sends this string as is, and
   * the date label splits it on the comma.
   */
  private String dateRange = buildDefaultDateRange();
  private SwipeRefreshLayout refreshLayout;

  private void initCompanyList() {
    RecyclerView recyclerView = findView(R.id.company_recycleView);
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    companyAdapter = new CompanyAdapter();
    recyclerView.setAdapter(companyAdapter);
    companyAdapter.setOnItemClickListener(new CompanyItemClickListener(this));
  }

  private void initIndexList() {
    RecyclerView recyclerView = findView(R.id.index_recycleView);
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    indexAdapter = new IndexAdapter();
    // Seeds the path with the root company; handleBack and the breadcrumb styling both rely on
    // this entry being at index 0.
    indexAdapter.addModel(new IndexModel(companyId, SKApplication.getUserModel().getUser().getCompanyName()));
    recyclerView.setAdapter(indexAdapter);
    indexAdapter.setOnItemClickListener(new IndexItemClickListener(this));
  }

  private void initPreviewList() {
    RecyclerView recyclerView = findView(R.id.preview_recycleView);
    recyclerView.setHasFixedSize(true);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
    recyclerView.setLayoutManager(gridLayoutManager);
    // The labels come from a resource array, and their order must match the nine values that
    // bindPreviewData builds.
    previewAdapter = new PreviewAdapter(R.array.admin_report_labels);
    recyclerView.setAdapter(previewAdapter);
  }

  public static AdminReportFragment newInstance() {
    return new AdminReportFragment();
  }

  private String buildDefaultDateRange() {
    long now = System.currentTimeMillis();
    StringBuilder builder = new StringBuilder();
    builder.append(UIHelper.formatDate("yyyy-MM-dd", now));
    builder.append(",");
    builder.append(UIHelper.formatDate("yyyy-MM-dd", now));
    return builder.toString();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_admin_report;
  }

  @Override protected void initViews() {
    // Hidden until the first hideLoading, so no empty figures show before data arrives.
    findView(R.id.ll_preview_data).setVisibility(View.INVISIBLE);
    refreshLayout = findView(R.id.refresh_layout);
    refreshLayout.setColorSchemeResources(R.color.colorPrimary);
    refreshLayout.setOnRefreshListener(this);
    initIndexList();
    initCompanyList();
    initPreviewList();
    // Sets the label and, if the presenter is already attached, starts the first load; onRefresh
    // skips the load while the presenter is null.
    setDateRange(dateRange);
  }

  @Override public void showCompanys(List<CompanyModel.CompanysBean> companys) {
    // An empty list hides the whole child-company section. This is how the leaf-company path from
    // PreviewSubscriber clears it.
    findView(R.id.admin_report_company_layout).setVisibility(
        companys.size() == 0 ? View.GONE : View.VISIBLE);
    companyAdapter.setData(companys);
  }

  public void handleBack() {
    // For a path [A, B, C] the size is 3, so the index becomes 1: B becomes the current company,
    // the path is cut to [A, B] and the report reloads. With only the root left, the activity
    // finishes.
    int index = indexAdapter.getData().size();
    if (index > 1) {
      List<IndexModel> data = indexAdapter.getData();
      index = index - 2;
      setCompanyId(data.get(index).getCompanyId());
      indexAdapter.truncateTo(index);
      onRefresh();
    } else {
      finishActivity();
    }
  }

  @Override public void onClick(View v) {
    v.getId();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.stop();
    }
  }

  /**
   * Each refresh reloads both the child companies and the figures for the current companyId and
   * dateRange.
   */
  @Override public void onRefresh() {
    if (presenter != null) {
      presenter.start();
    }
  }

  @Override public String getCompanyId() {
    return companyId;
  }

  public void setDateRange(String dateRange) {
    this.dateRange = dateRange;
    updateDateLabel(dateRange);
    onRefresh();
  }

  @Override public void showLoading() {
    refreshLayout.setRefreshing(true);
  }

  public void setCompanyId(String companyId) {
    this.companyId = companyId;
  }

  /**
   * Reads the field rather than the parameter, which is why setDateRange assigns the field before
   * calling this. "start,end" is shown as "start至end".
   */
  public void updateDateLabel(String dateRange) {
    ((TextView) findView(R.id.tv_date_label)).setText(
        "统计时间：" + getDateRange().replace(",", "至"));
  }

  @Override public void hideLoading() {
    refreshLayout.setRefreshing(false);
    // Runs after both success and error, so the figures panel stays visible from then on.
    findView(R.id.ll_preview_data).setVisibility(View.VISIBLE);
  }

  @Override public void showPreviewData(List<String> previews) {
    previewAdapter.setData(previews);
  }

  @Override public String getDateRange() {
    return dateRange;
  }

  @Override public void setPresenter(ReportPresenter presenter) {
    this.presenter = presenter;
  }
}
