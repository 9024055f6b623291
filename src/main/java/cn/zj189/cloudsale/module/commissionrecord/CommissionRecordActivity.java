/*
 * Shows one month's commission records with two tab pairs: the group pair picks which of the two
 * record responses to view, and the sub tab pair picks which half of that response's list to show.
 * The presenter first loads the selectable months and then both record responses for the chosen
 * month. showRecords splits each response into two lists and keeps its sums. refreshPage then
 * builds a new page fragment for the list the selected tabs point to. Every tab click and every
 * new result goes through refreshPage, which reads the selected state of both pairs, so one tab of
 * each pair must stay selected.
 */
package cn.zj189.cloudsale.module.commissionrecord;

import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.model.CommissionMonthRecordModel;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.view.picker.OptionsPickerView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class CommissionRecordActivity extends BaseActivity implements CommissionRecordView {

    CommissionRecordPresenterImpl presenter;

    private TextView yearView;
    private TextView monthView;
    private TextView sumPriceView;
    private TextView sumCommissionView;
    private OptionsPickerView<String> monthPicker;
    private TextView firstTab;
    private TextView secondTab;
    private TextView firstGroupTab;
    private TextView secondGroupTab;

    /**
     * Both lists come from the first response, split by isDelivered; they stay null until the
     * first result arrives.
     */
    private List<CommissionMonthRecordModel.ListBean> deliveredRecords;
    private List<CommissionMonthRecordModel.ListBean> pendingRecords;
    /**
     * Both lists come from the second response: status 1 goes to settled, and any other status
     * goes to unsettled.
     */
    private List<CommissionMonthRecordModel.ListBean> settledRecords;
    private List<CommissionMonthRecordModel.ListBean> unsettledRecords;

    private MaterialDialog loadingDialog;
    /**
     * Sums of the first and second response. Each is replaced only when its response has a list,
     * so otherwise the previous sums stay on screen.
     */
    private CommissionSummary deliveredSummary;
    private CommissionSummary statusSummary;
    private CommissionRecordPageFragment recordPage;


    /**
     * initViews assigns the presenter directly, so the call the presenter's constructor makes here
     * has nothing to store.
     */
    @Override
    public void setPresenter(CommissionRecordPresenter presenter) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission_record;
    }

    @Override
    protected void initViews() {
        // The toolbar menu shows a calendar glyph from the icon font; its click reaches the
        // presenter's onMenuClick, which requests the selected month again.
        toolBar.setTitle(R.string.commission_record)
                .setMenuTextWithFont(getString(R.string.icon_calendar),
                        "fonts/iconfonts.ttf")
                .build();
        presenter = new CommissionRecordPresenterImpl(this);
        // The listener has to be set after the presenter is created on the line above, or it would
        // be null.
        toolBar.setMenuClickListener(presenter);

        yearView = findView(R.id.tv_year);
        monthView = findView(R.id.tv_month);
        sumPriceView = findView(R.id.tv_sum_price);
        sumCommissionView = findView(R.id.tv_sum_commision);
        firstTab = findView(R.id.tvMyCommission);
        secondTab = findView(R.id.tvMySubCommission);
        firstGroupTab = findView(R.id.tvDeliverd);
        secondGroupTab = findView(R.id.tvChannelUnfinish);

        setOnClickListeners(this, R.id.ll_year_month_pick, R.id.tvMyCommission,
                R.id.tvMySubCommission, R.id.tvDeliverd, R.id.tvChannelUnfinish);

        // Starting with the first tab of each pair means the first refresh shows the delivered
        // list with the first response's sums.
        firstTab.setSelected(true);
        firstGroupTab.setSelected(true);

        // This call comes last because the presenter's callbacks write to the views looked up
        // above.
        presenter.start();
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void showRecords(CommissionMonthRecordModel data1, CommissionMonthRecordModel data2) {
        // The lists are rebuilt on every call, so a missing response leaves its pair empty. For
        // example, if data2 is null, the settled and unsettled lists are both empty while
        // statusSummary keeps its old sums.
        deliveredRecords = new ArrayList<>();
        pendingRecords = new ArrayList<>();
        if (data1 != null && data1.getList() != null) {
            for (CommissionMonthRecordModel.ListBean item : data1.getList()) {
                if (item.isDelivered()) {
                    deliveredRecords.add(item);
                } else {
                    pendingRecords.add(item);
                }
            }
            deliveredSummary = new CommissionSummary(String.valueOf(data1.getSumCommission()),
                    String.valueOf(data1.getSumPrice()));
        }

        settledRecords = new ArrayList<>();
        unsettledRecords = new ArrayList<>();
        if (data2 != null && data2.getList() != null) {
            for (CommissionMonthRecordModel.ListBean item : data2.getList()) {
                // Any status other than 1, including 0, counts as unsettled.
                if (item.getStatus() == 1) {
                    settledRecords.add(item);
                } else {
                    unsettledRecords.add(item);
                }
            }
            statusSummary = new CommissionSummary(String.valueOf(data2.getSumCommission()),
                    String.valueOf(data2.getSumPrice()));
        }

        refreshPage();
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
            case R.id.tvDeliverd:
            case R.id.tvChannelUnfinish:
                // The boolean marks tvDeliverd as selected when true and tvChannelUnfinish
                // otherwise; the clicked id decides it.
                selectGroup(v.getId() == R.id.tvDeliverd);
                refreshPage();
                break;
            case R.id.tvMyCommission:
            case R.id.tvMySubCommission:
                selectSubTab(v.getId() == R.id.tvMyCommission);
                refreshPage();
                break;
            case R.id.ll_year_month_pick:
                showMonthPicker();
                break;
        }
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
        // The dialog is created on first use and reused on later shows.
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(this);
        }
        loadingDialog.show();
    }

    private void selectGroup(boolean isDelivered) {
        firstGroupTab.setSelected(isDelivered);
        secondGroupTab.setSelected(!isDelivered);
    }

    private void showMonthPicker() {
        if (monthPicker == null) {
            monthPicker = new OptionsPickerView<>(this);
            monthPicker.setPicker(presenter.getMonthOptions());
            monthPicker.setCyclic(false);
            monthPicker.setCancelable(true);
            monthPicker.setTitle("可选月份");
            monthPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // Only the first column is used; it is an index into the presenter's month
                    // options.
                    presenter.selectMonth(options1);
                }
            });
        }
        // This is reset on every show, so the picker opens at the month currently loaded.
        monthPicker.setSelectOptions(presenter.getSelectedIndex());
        monthPicker.show();
    }

    @Override
    public void showMessage(String msg) {
        new MaterialDialog.Builder(this)
                .title(R.string.prompt)
                .content(msg)
                .positiveText(R.string.confirm)
                .show();
    }

    // Shows the record list and sums that match the selected group and sub tab
    private void refreshPage() {
        // Worked case: the group tab tvDeliverd plus the sub tab tvMySubCommission gives
        // pendingRecords with deliveredSummary. The other group tab plus tvMyCommission gives
        // settledRecords with statusSummary.
        CommissionSummary summary = null;
        if (firstGroupTab.isSelected()) {
            summary = deliveredSummary;
            if (firstTab.isSelected()) {
                recordPage = CommissionRecordPageFragment.newInstance(deliveredRecords);
            } else {
                recordPage = CommissionRecordPageFragment.newInstance(pendingRecords);
            }
        } else {
            summary = statusSummary;
            if (firstTab.isSelected()) {
                recordPage = CommissionRecordPageFragment.newInstance(settledRecords);
            } else {
                recordPage = CommissionRecordPageFragment.newInstance(unsettledRecords);
            }
        }
        // newInstance stores the list in a static field that the page reads when it builds its
        // views. A null list, before any result, keeps the list stored last.
        addFragment(R.id.commission_record_container, recordPage);
        // The summary is null until a response with a list has arrived, and the sum views keep
        // their text until then.
        if (summary != null) {
            setSumCommission(summary.getSumCommission());
            setSumPrice(summary.getSumPrice());
        }
    }

    public void setSumPrice(String sumPrice) {
        sumPriceView.setText(sumPrice);
    }

    public void setSumCommission(String commisionPrice) {
        sumCommissionView.setText(commisionPrice);
    }

    private void selectSubTab(boolean mySelf) {
        firstTab.setSelected(mySelf);
        secondTab.setSelected(!mySelf);
    }

    /**
     * Holds both sums as strings already produced by String.valueOf, ready for the text views.
     */
    private class CommissionSummary {
        private String sumCommission;
        private String sumPrice;

        public CommissionSummary(String sumCommission, String sumPrice) {
            this.sumCommission = sumCommission;
            this.sumPrice = sumPrice;
        }

        public String getSumCommission() {
            return sumCommission;
        }

        public String getSumPrice() {
            return sumPrice;
        }
    }
}
