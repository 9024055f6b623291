/*
 * A fragment version of the commission record screen that shows the year and month, the sums and a
 * month picker. It uses two tabs that switch a ViewPager between page 0 and page 1. The presenter
 * has to be handed in through setPresenter before initViews runs, since initViews calls
 * presenter.start. The presenter then drives the view through the CommissionRecordView callbacks:
 * showing and hiding loading, setting the year and month, and reporting failure messages. Month
 * choices go from the picker back to presenter.selectMonth.
 */
package cn.zj189.cloudsale.module.commissionrecord;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.CommissionMonthRecordModel;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.view.picker.OptionsPickerView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class CommissionRecordFragment extends BaseFragment implements CommissionRecordView, CommonAdapter.OnItemClickListener {

    CommissionRecordPresenter presenter;

    private TextView yearView;
    private TextView monthView;
    private TextView sumPriceView;
    private TextView sumCommissionView;
    private OptionsPickerView<String> monthPicker;
    private TextView firstTab;
    private TextView secondTab;
    private ViewPager pager;
    private MaterialDialog loadingDialog;
    private List<CommissionMonthRecordModel.ListBean> records = new ArrayList<>();

    @Override
    public void setPresenter(CommissionRecordPresenter presenter) {
        // This stores the presenter; everything else in this fragment depends on it being
        // non-null.
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commission_record;
    }

    @Override
    protected void initViews() {
        // The picker row is registered before the views are looked up, and the two tabs are
        // registered by view further down; both routes lead to onClick.
        setOnClickListeners(this, R.id.ll_year_month_pick);
        yearView = findView(R.id.tv_year);
        monthView = findView(R.id.tv_month);
        sumPriceView = findView(R.id.tv_sum_price);
        sumCommissionView = findView(R.id.tv_sum_commision);
        firstTab = findView(R.id.tvMyCommission);
        secondTab = findView(R.id.tvMySubCommission);
        setOnClickListeners(this, firstTab, secondTab);
        pager = findView(R.id.vp_my_commission);

        // This call needs setPresenter to have run first; its callbacks write to the text views
        // found above.
        presenter.start();
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void showRecords(CommissionMonthRecordModel data1, CommissionMonthRecordModel data2) {

    }

    @Override
    public void showYear(String year) {
        yearView.setText(year);
    }

    @Override
    public void showMonth(String month) {
        monthView.setText(month);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_year_month_pick:
                showMonthPicker();
                break;
            case R.id.tvMyCommission:
            case R.id.tvMySubCommission:
                // tvMyCommission passes true and selects page 0; the other tab passes false and
                // selects page 1.
                selectTab(v.getId() == R.id.tvMyCommission);
                break;
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        CommonsUtils.toOrderDetail(this, String.valueOf(records.get(position).getSn()));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            // The dialog is built from the host activity on first use and reused afterwards.
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(activity);
        }
        loadingDialog.show();
    }

    private void selectTab(boolean mine) {
        firstTab.setSelected(mine);
        secondTab.setSelected(!mine);
        // The false argument switches pages without a scroll animation, keeping the pager in step
        // with the tab highlight.
        pager.setCurrentItem(mine ? 0 : 1, false);
    }

    private void showMonthPicker() {
        if (monthPicker == null) {
            monthPicker = new OptionsPickerView<>(activity);
            monthPicker.setPicker(presenter.getMonthOptions());
            monthPicker.setCyclic(false);
            monthPicker.setCancelable(true);
            monthPicker.setTitle("可选月份");
            monthPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // The first column index goes to the presenter, which indexes its month
                    // options with it.
                    presenter.selectMonth(options1);
                }
            });
        }
        // This runs on every show so the picker opens on the presenter's current month, even after
        // the month has changed.
        monthPicker.setSelectOptions(presenter.getSelectedIndex());
        monthPicker.show();
    }

    @Override
    public void showMessage(String msg) {
        new MaterialDialog.Builder(activity)
                .title(R.string.prompt)
                .content(msg)
                .positiveText(R.string.confirm)
                .show();
    }
}
