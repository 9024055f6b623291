/*
 * Points page: a header above the record list shows the user's avatar, name and total points, the
 * chosen month and that month's sum. Its views are found through getters that search the header on
 * each call. The presenter's start fetches the total and the records together, while the month
 * picker changes startDate and endDate and reloads only the records. The list stays invisible
 * until the first hideLoading.
 */
package cn.zj189.cloudsale.module.score;

import cn.zj189.cloudsale.R;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.HeaderAndFooterWrapper;
import cn.zj189.cloudsale.model.IntegralModel;
import cn.zj189.cloudsale.model.IntegralRecordModel;
import cn.zj189.cloudsale.module.score.scorecalculate.ScoreCalculateActivity;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.view.CircleImageView;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;

public class ScoreFragment extends BaseFragment implements ScoreView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Package-visible so ScoreTimeSelectListener can check it and call loadRecords.
     */
    ScorePresenter presenter;

    private SwipeRefreshLayout refreshLayout;

    private ScoreAdapter adapter;

    private HeaderAndFooterWrapper wrapper;

    private View headerView;

    private TimePickerView timePicker;

    /**
     * Record range in yyyy-MM-dd form, written here and by ScoreTimeSelectListener and read by the
     * presenter through the getters.
     */
    String startDate, endDate;

    public static ScoreFragment newInstance() {
        return new ScoreFragment();
    }

    @Override
    public void showIntegral(IntegralModel.ResultBean integralBean) {
        // Avatar and name come from the application's stored user info rather than the response;
        // only the total comes from integralBean.
        ImageLoader.load(context, SKApplication.getInstance().getUserInfo().getPortrait(), getAvatarView());
        getNameView().setText(SKApplication.getInstance().getUserInfo().getName());
        getIntegralAllView().setText(String.valueOf(integralBean.getIntegralAll()));
    }

    @Override
    public void showRecords(IntegralRecordModel.ResultBean result) {
        getSumView().setText(String.format("获取: %1$s积分", result.getSum()));

        // The wrapper, not the inner adapter, is the one set on the RecyclerView, so it is the one
        // notified to redraw.
        adapter.setData(result.getLogs());
        if (wrapper != null) wrapper.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_score;
    }

    @Override
    protected void initViews() {
        // Hidden until hideLoading first runs, so the header is not shown empty before data
        // arrives.
        getRecyclerView().setVisibility(View.INVISIBLE);

        refreshLayout = findView(R.id.score_refresh);
        refreshLayout.setColorSchemeResources(R.color.refresh_scheme);
        refreshLayout.setOnRefreshListener(this);

        adapter = new ScoreAdapter();
        wrapper = new HeaderAndFooterWrapper(adapter);
        headerView = View.inflate(context, R.layout.header_score, null);
        // A view inflated with a null parent has no layout params, so full-width params are set
        // explicitly.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(layoutParams);

        findChildView(headerView, R.id.score_calculate).setOnClickListener(this);
        findChildView(headerView, R.id.score_month_picker).setOnClickListener(this);

        wrapper.addHeaderView(headerView);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(context));
        getRecyclerView().setAdapter(wrapper);

        getMonthView().setText(UIHelper.formatDate("M月份", System.currentTimeMillis()));
        // The default range is the current month so far: on the 15th it runs from the 1st to the
        // 15th. These dates must be set before presenter.start below, which reads them.
        startDate = UIHelper.formatDate("yyyy-MM-01", System.currentTimeMillis());
        endDate = UIHelper.formatDate("yyyy-MM-dd", System.currentTimeMillis());

        if (presenter != null) presenter.start();
    }

    private void initTimePicker() {

        Calendar now = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so this lower bound is January 1 of the given year.
        startDate.set(2015, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The upper bound is today, so later months cannot be picked.
        endDate.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE));

        // Built on the first month-picker click and reused afterwards; the listener holds this
        // fragment so it can update the dates and reload.
        timePicker = new TimePickerView.Builder(context, new ScoreTimeSelectListener(this))
                // 只显示年和月
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(UIHelper.getColor(R.color.picker_divider))
                .setSubCalSize(16)
                .setCancelColor(UIHelper.getColor(R.color.picker_cancel))
                .setSubmitColor(UIHelper.getColor(R.color.refresh_scheme))
                .setContentSize(18)
                .setDate(now)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build()
        ;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.score_calculate:
                ScoreCalculateActivity.launch(context);
                break;
            case R.id.score_month_picker:
                if (timePicker == null) initTimePicker();
                // The month view passed here comes back as the View in onTimeSelect, where it
                // receives the new month text.
                timePicker.show(getMonthView());
                break;
        }
    }

    @Override
    public void setPresenter(ScorePresenter presenter) {
        this.presenter = presenter;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detach();
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // The first load to finish shows the list, which has been hidden since initViews.
        getRecyclerView().setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public String getStartDate() {
        return startDate;
    }

    @Override
    public String getEndDate() {
        return endDate;
    }

    @Override
    public void onRefresh() {
        if (presenter != null) presenter.start();
    }

    public RecyclerView getRecyclerView() {
        // Looked up on each call rather than cached.
        return findView(R.id.score_list);
    }

    public CircleImageView getAvatarView() {
        return findChildView(headerView, R.id.score_avatar);
    }


    public TextView getNameView() {
        return findChildView(headerView, R.id.score_name);
    }

    public TextView getIntegralAllView() {
        return findChildView(headerView, R.id.score_integral_all);
    }

    public TextView getMonthView() {
        return findChildView(headerView, R.id.score_month);
    }

    public TextView getSumView() {
        return findChildView(headerView, R.id.score_sum);
    }
}
