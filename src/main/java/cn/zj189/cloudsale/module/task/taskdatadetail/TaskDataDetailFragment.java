/*
 * Shows task completion data for a batch: a header with a pie chart and counts sits above a list
 * of tasks, with a month picker and a bottom filter dialog. The presenter reads the filters
 * through the view getters: batchId in the arguments, plus startDate, endDate and companyId.
 * Listeners in this package change those filters and then call loadData. On first load,
 * loadAllData fills batchList, the summary and the list; pull-to-refresh and filter changes call
 * loadData, which skips the batch list. The isAdmin argument picks the list adapter, the header
 * widgets and which filter applies.
 */
package cn.zj189.cloudsale.module.task.taskdatadetail;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.HeaderAndFooterWrapper;
import cn.zj189.cloudsale.model.TaskBatchModel;
import cn.zj189.cloudsale.model.TaskDataModel;
import cn.zj189.cloudsale.model.TaskListModel;
import cn.zj189.cloudsale.module.task.taskbatch.TaskTypeAdapter;
import cn.zj189.cloudsale.module.task.taskmine.TaskMineAdapter;
import cn.zj189.cloudsale.util.UIHelper;

import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class TaskDataDetailFragment extends BaseFragment implements TaskDataDetailView, SwipeRefreshLayout.OnRefreshListener {

    private HeaderAndFooterWrapper headerAndFooterWrapper;
    private TaskMineAdapter taskMineAdapter;
    private TaskDataDetailAdapter taskDataDetailAdapter;
    /**
     * Set only through setPresenter from the presenter's constructor, and each use in this package
     * checks it for null first.
     */
    TaskDataDetailPresenter presenter;
    private View contentView;
    /**
     * Holds companies for admins or batches for other users. FilterItemClickListener indexes it by
     * dialog row position, so it must keep the order the dialog was built from.
     */
    List<TaskBatchModel.ResultBean> batchList = new ArrayList<>();
    /**
     * Built lazily by showFilterDialog and set back to null by setBatchList, so the next open
     * rebuilds it.
     */
    Dialog filterDialog;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TimePickerView timePicker;
    /**
     * Date strings in yyyy-MM-dd form, which only the non-admin report request uses.
     */
    String startDate;
    String endDate;
    /**
     * Company filter for admin requests, starting as the logged-in user's company.
     */
    String companyId;

    @Override protected void initData() {
        // Kept hidden until hideLoading first runs after a load.
        getRecyclerView().setVisibility(View.INVISIBLE);
        swipeRefreshLayout = findView(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.theme);
        swipeRefreshLayout.setOnRefreshListener(this);
        long now = System.currentTimeMillis();
        // The default range is the current month so far, from day 1 to today.
        startDate = UIHelper.formatDate(   "yyyy-MM-01",now);
        endDate = UIHelper.formatDate("yyyy-MM-dd",now);
        companyId = SKApplication.getInstance().getUserInfo().getCompanyId();

        getRecyclerView().setLayoutManager(new LinearLayoutManager(context));
        // Admin rows use TaskDataDetailAdapter and other users TaskMineAdapter, leaving the other
        // field null; setListData must pick the same one.
        if (isAdmin()){
            taskDataDetailAdapter = new TaskDataDetailAdapter();
            headerAndFooterWrapper = new HeaderAndFooterWrapper(taskDataDetailAdapter);
        }else {
            taskMineAdapter = new TaskMineAdapter();
            headerAndFooterWrapper = new HeaderAndFooterWrapper(taskMineAdapter);
        }
        contentView = inflateView(R.layout.layout_task_data_summary);
        // The summary layout is the list's header, so every header view lookup goes through
        // contentView.
        headerAndFooterWrapper.addHeaderView(contentView);
        getRecyclerView().setAdapter(headerAndFooterWrapper);

        getDateView().setText(UIHelper.formatDate("yyyy年M月", now));
        // Admin requests carry no dates, so the month picker row is hidden for them.
        findChildView(contentView, R.id.ll_date).setVisibility(isAdmin() ? View.GONE : View.VISIBLE);
        initPieChart();
        setOnClickListeners(contentView, this, R.id.ll_filter, R.id.tv_filter);
        // Loads the batches, summary and list in one sequence.
        if (presenter != null) presenter.loadAllData();
    }

    public static TaskDataDetailFragment newInstance(String batchId, boolean isAdmin) {
        TaskDataDetailFragment fragment = new TaskDataDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("batchId", batchId);
        bundle.putBoolean("isAdmin", isAdmin);
        fragment.setArguments(bundle);
        return fragment;
    }

    public RecyclerView getRecyclerView() {return findView(R.id.recyclerView);}

    @Override public String getBatchId() {
        // Read on every request; FilterItemClickListener overwrites this argument to change the
        // batch filter.
        return getArguments().getString("batchId");
    }

    @Override public boolean isAdmin() {
        return getArguments().getBoolean("isAdmin");
    }

    public PieChart getPieChart() { return findChildView(contentView,R.id.pie);}

    public TextView getDateView() {return findChildView(contentView,R.id.tv_date);}

    private void initPieChart() {
        getPieChart().setUsePercentValues(false);
        getPieChart().getDescription().setEnabled(false);
        getPieChart().setDrawEntryLabels(false);
        getPieChart().setDrawHoleEnabled(false);
        getPieChart().setRotationAngle(0);
        getPieChart().setRotationEnabled(true);
        getPieChart().setHighlightPerTapEnabled(false);
        Legend l = getPieChart().getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
    }

    public TextView getAcceptedView() {return findChildView(contentView,R.id.tv_accepted);}
    public TextView getUnacceptedView() {return findChildView(contentView,R.id.tv_unaccepted);}
    public TextView getPercentView() {return findChildView(contentView,R.id.tv_percent);}
    public TextView getFilterView() {return findChildView(contentView,R.id.tv_filter);}
    public TextView getBatchNameView() {return findChildView(contentView,R.id.tv_company_name);}

    @Override protected int getLayoutId() {return R.layout.fragment_task_data_detail;}

    @Override public void setPresenter(TaskDataDetailPresenter presenter) {this.presenter = presenter;}

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_filter:
                showFilterDialog();
                break;
            case R.id.ll_filter:
                // The picker is built on the first tap and reused afterwards.
                if (timePicker == null) {
                    initTimePicker();
                }
                // Passing the date label makes it the view that DateSelectListener writes the
                // chosen month into.
                timePicker.show(getDateView());
                break;
        }
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January. The earliest selectable month is
        // January of the year set here, and the latest is the current month.
        startDate.set(2015,0,1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));

        timePicker = new TimePickerView.Builder(context, new DateSelectListener(this))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(UIHelper.getColor(R.color.divider))
                .setSubCalSize(16)
                .setCancelColor(UIHelper.getColor(R.color.cancle))
                .setSubmitColor(UIHelper.getColor(R.color.theme))
                .setContentSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setDecorView(null)
                .build();
    }

    @Override public void showSummary(TaskDataModel.ResultBean data) {
        // A percent sign is appended after the getTar() value.
        getPercentView().setText(String.format("完成率：%1$s%2$s",data.getTar(),"%"));
        // Admins see the accepted and unaccepted counts and the batch name, and filter by company.
        // Other users see none of these and filter by batch.
        if (isAdmin()){
            getAcceptedView().setVisibility(View.VISIBLE);
            getUnacceptedView().setVisibility(View.VISIBLE);
            getAcceptedView().setText(String.format("已接单：%1$s", data.getAcceptedNum()));
            getUnacceptedView().setText(String.format("未接单：%1$s", data.getUnacceptNum()));
            getBatchNameView().setVisibility(View.VISIBLE);
            getFilterView().setText("企业筛选");
            getBatchNameView().setText(data.getBatchName());
        }else {
            getAcceptedView().setVisibility(View.GONE);
            getUnacceptedView().setVisibility(View.GONE);
            getBatchNameView().setVisibility(View.GONE);
            getFilterView().setText("批次筛选");
        }
        // Only the finished and unfinished counts feed the chart.
        drawPieChart(data.getFinishNum(), data.getUnfinishNum());
    }

    private void drawPieChart(int completeNum,int unCompleteNum) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        String[] pieLabels = {"已完成", "未完成"};
        // The entries keep this order, so the first colour goes to completed and the second to
        // unfinished.
        entries.add(new PieEntry(completeNum,pieLabels[0]));
        entries.add(new PieEntry(unCompleteNum,pieLabels[1]));
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0);
        dataSet.setSelectionShift(3f);
        // The same two colours also colour the value text, so each number matches its slice.
        final List<Integer> colors = Arrays.asList(UIHelper.getColor(R.color.greenLight), UIHelper.getColor(R.color.redLight));
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(100.f);
        dataSet.setValueLinePart1Length(0.8f);
        dataSet.setValueLinePart2Length(0.2f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        // Zero decimal places, so a count of 12 shows as 12, not 12.0.
        data.setValueFormatter(new DefaultValueFormatter(0));
        data.setValueTextColors(colors);
        data.setValueTextSize(11f);

        getPieChart().setData(data);
        // Clears any highlighted slice left from earlier data.
        getPieChart().highlightValues(null);

        getPieChart().invalidate();
        getPieChart().animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    @Override public void setListData(List<TaskListModel.ResultBean> data) {
        // Must match the adapter created in initData for the same role, since the other adapter is
        // null.
        if (isAdmin()){
            taskDataDetailAdapter.setData(data);
        }else {
            taskMineAdapter.setData(data);
        }
        if (headerAndFooterWrapper != null){
            // The wrapper is the adapter set on the RecyclerView, so it is the one that gets
            // notified.
            headerAndFooterWrapper.notifyDataSetChanged();
        }
    }

    @Override public void showLoading() {swipeRefreshLayout.setRefreshing(true);}

    @Override public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
        // Reveals the list that initData hid.
        getRecyclerView().setVisibility(View.VISIBLE);
    }

    @Override public String getStartDate() {
        return startDate;
    }

    @Override public String getEndDate() {
        return endDate;
    }

    @Override public String getCompanyId4() {
        return companyId;
    }

    @Override public void setBatchList(List<TaskBatchModel.ResultBean> data) {
        // Replaced in place, because this field is what FilterItemClickListener reads.
        batchList.clear();
        batchList.addAll(data);
        if (filterDialog != null) {
            // A dialog built from the old list would show outdated rows, so it is dropped and
            // rebuilt on the next open.
            filterDialog.dismiss();
            filterDialog = null;
        }
    }

    /**
     * The dialog is built on open from batchList as it then stands, and again after each new list.
     * The row positions then index batchList directly.
     */
    private void showFilterDialog(){
        if (filterDialog == null) {
            filterDialog = new Dialog(context, R.style.Dialog_Slide);
            filterDialog.setCanceledOnTouchOutside(true);
            View contentView = LayoutInflater.from(context).inflate(R.layout.layout_filter_task_type, null);
            ((TextView)findChildView(contentView,R.id.tv_type_title))
                    .setText(isAdmin() ? "企业筛选：" : "任务批次筛选：");
            RecyclerView rvTaskType = findChildView(contentView, R.id.rv_task_type);
            rvTaskType.setLayoutManager(new LinearLayoutManager(context));
            List<String> names = new ArrayList<>();
            for (TaskBatchModel.ResultBean resultBean : batchList) {
                // Admin rows show company names and other users' rows show batch names, one per
                // batchList entry in order.
                names.add(isAdmin() ? resultBean.getCompanyName() : resultBean.getBatchName());
            }
            TaskTypeAdapter adapter = new TaskTypeAdapter();
            adapter.setData(names);
            rvTaskType.setAdapter(adapter);
            adapter.setOnItemClickListener(new FilterItemClickListener(this, adapter));
            filterDialog.setContentView(contentView);
            Window dialogWindow = filterDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Full width and wrapped height, pinned to the bottom with a slide animation.
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.DialogSlideAnim);
        }
        filterDialog.show();
    }

    @Override public void onRefresh() {
        // A refresh reloads the summary and list but keeps the current batch list.
        if (presenter != null) presenter.loadData();
    }

    @Override public void onDestroy() {
        // The dialog is dismissed before the fragment is torn down, and the presenter is told
        // afterwards.
        if (filterDialog != null) filterDialog.dismiss();
        super.onDestroy();
        if (presenter != null) presenter.onDestroy();
    }
}
