/*
 * Shows the user's part-time salespeople in a pull-to-refresh list with an invite footer. The
 * fragment acts as the PartnerListView for a presenter that MyPartnerPresenter sets: a refresh
 * asks the presenter to load, and PartnerListSubscriber calls back with showPartners, showMessage
 * and the loading methods. Tapping a row opens that partner's detail. Tapping the footer runs a
 * health-code check before sharing the invite link.
 */
package cn.zj189.cloudsale.module.partner;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.base.HeaderAndFooterWrapper;
import cn.zj189.cloudsale.model.PartnerModel;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.module.partner.partnerdetail.PartnerDetailActivity;
import cn.zj189.cloudsale.util.HealthCodeUtils;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.util.UserUtils;
import cn.zj189.cloudsale.util.report.ReporterUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 我的兼职销售员Fragment
 */
public class MyPartnerFragment extends BaseFragment
    implements PartnerListView, CommonAdapter.OnItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {

  /**
   * Set by MyPartnerPresenter's constructor; onRefresh uses it, so it must be set before initViews
   * runs.
   */
  private PartnerPresenter presenter;

  private SwipeRefreshLayout refreshLayout;

  private MyPartnerAdapter adapter;

  private HeaderAndFooterWrapper headerFooterWrapper;

  /**
   * Given to the adapter in initViews; showPartners refills this same list in place rather than
   * replacing it.
   */
  private List<PartnerModel.ResultBean> partners = new ArrayList<>();

  public static MyPartnerFragment newInstance() {
    return new MyPartnerFragment();
  }

  /**
   * Sends a visit report for the partner list, tagged with the current user and company IDs.
   */
  private void reportPartnerListVisit() {
    UserModel.UserBean user = UserUtils.getUser().getUser();
    ReporterUtils.visitPartnerList(ReporterUtils.ReportContent
        .newInstance()
        .setUserId(user.getUserid())
        .setCompanyId(user.getCompanyId()));
  }

  @Override
  public BaseFragment getFragment() {
    return this;
  }

  @Override
  protected void initViews() {
    refreshLayout = findView(R.id.refreshLayout);
    refreshLayout.setOnRefreshListener(this);

    // 设置兼职销售员列表
    View footer = UIHelper.removeSelf(rootView, R.id.tv_partner_footer);
    RecyclerView recyclerView = findView(R.id.recyclerview);
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    adapter = new MyPartnerAdapter();
    adapter.setData(partners);
    adapter.setOnItemClickListener(this);

    // The wrapper wraps the adapter so the footer appears after the partner rows; the RecyclerView
    // gets the wrapper, not the adapter.
    headerFooterWrapper = new HeaderAndFooterWrapper(adapter);
    headerFooterWrapper.addFooterView(footer);
    recyclerView.setAdapter(headerFooterWrapper);
    // Footer clicks come back to this fragment's onClick.
    footer.setOnClickListener(this);

    // Starts the first load as soon as the views exist.
    onRefresh();
    reportPartnerListVisit();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_common_list;
  }

  @Override
  public void showLoading() {
    refreshLayout.setRefreshing(true);
  }

  @Override
  public void hideLoading() {
    // Guarded so a call that arrives when refreshLayout is not set does nothing.
    if (refreshLayout != null) {
      refreshLayout.setRefreshing(false);
    }
  }

  @Override
  public void showPartners(List<PartnerModel.ResultBean> partners) {
    this.partners.clear();
    this.partners.addAll(partners);
    adapter.notifyDataSetChanged();
    // Both are notified because the RecyclerView is bound to the wrapper, not to the inner
    // adapter.
    headerFooterWrapper.notifyDataSetChanged();
    // An empty result shows the empty-salesman placeholder; any result with rows hides it.
    if (partners.size() == 0) {
      showEmptyView(R.id.emptyView, true, R.drawable.ic_empty_salesman_list,
          "暂无销售员");
    } else {
      showEmptyView(R.id.emptyView, false, "");
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // The footer is the only view handled here.
      case R.id.tv_partner_footer:
        checkHealthThenShare();
        break;
    }
  }

  /**
   * The share runs only from InviteShareCallback.onNext, which HealthCodeUtils.check calls.
   */
  private void checkHealthThenShare() {
    HealthCodeUtils.check(new InviteShareCallback(this));
  }

  @Override
  public void onItemClick(View view, int position) {
    Intent intent = new Intent(activity, PartnerDetailActivity.class);
    // The position indexes partners directly; the footer has its own click listener.
    intent.putExtra("KEY_PARTNER_ID", partners.get(position).getId());
    startActivity(intent);
  }

  @Override
  public void onRefresh() {
    // The spinner is turned on at once, before the request starts.
    refreshLayout.setRefreshing(true);
    presenter.refresh();
  }

  @Override
  public void setPresenter(PartnerPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void showMessage(String message) {
    new MaterialDialog.Builder(activity)
        .title(R.string.title_hint)
        .content(message)
        .positiveText(R.string.btn_confirm)
        .show();
  }

}
