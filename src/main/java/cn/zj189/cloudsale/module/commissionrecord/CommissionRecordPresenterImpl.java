/*
 * Drives the commission record view. start asks the server for the list of months, and
 * MonthListSubscriber fills monthOptions from it and then selects the last month. selectMonth
 * shows that month's year and month and requests two responses one after the other.
 * MonthRecordObserver collects both responses in order and hands them to dispatchRecords, which
 * passes them to the view's showRecords. monthOptions and selectedIndex are the state shared with
 * the subscriber and the view's month picker.
 */
package cn.zj189.cloudsale.module.commissionrecord;

import cn.zj189.cloudsale.R;
import android.view.View;

import cn.zj189.cloudsale.api.business.Business;
import cn.zj189.cloudsale.api.business.BusinessParams;
import cn.zj189.cloudsale.api.commission.Commission;
import cn.zj189.cloudsale.api.commission.CommissionParams;
import cn.zj189.cloudsale.model.CommissionMonthRecordModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.view.CommonToolBar;

import io.reactivex.Observable;

import java.util.ArrayList;

public class CommissionRecordPresenterImpl implements CommissionRecordPresenter, CommonToolBar.MenuClickListener {

    ArrayList<String> monthOptions;

    CommissionRecordView view;
    private int selectedIndex;

    @Override
    public void onMenuClick(View view) {
        // The toolbar menu requests the current month again. If no months are loaded yet, index 0
        // is out of range, so selectMonth falls back to start.
        selectMonth(getSelectedIndex());
    }

    public CommissionRecordPresenterImpl(CommissionRecordView recordView) {
        this.monthOptions = new ArrayList<>();
        this.view = recordView;
        // The presenter registers itself with the view as soon as it is built, so the view has a
        // presenter before start is called.
        recordView.setPresenter(this);
    }

    public ArrayList<String> getMonthOptions() {
        return this.monthOptions;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * The first response becomes showRecords' first argument and the second, if present, its
     * second. Null or empty input gives null for both, and the view then clears its lists.
     */
    void dispatchRecords(ArrayList<CommissionMonthRecordModel> data) {
        if (data == null || data.isEmpty()) {
            this.view.showRecords(null, null);
        } else {
            this.view.showRecords(data.get(0), data.size() > 1 ? data.get(1) : null);
        }
    }

    public void selectMonth(int index) {
        // An index past the end, as when the options are still empty, loads the month list
        // instead; that load ends by calling back here with a valid index.
        if (index >= this.monthOptions.size()) {
            start();
            return;
        }
        this.selectedIndex = index;
        String date = this.monthOptions.get(index);
        // Options are yyyy-MM strings, so the split gives the year as part 0 and the month as part
        // 1. Each part is shown with its localised suffix and sent as a request parameter.
        String[] split = date.split("-");
        this.view.showYear(split[0] + UIHelper.getString(R.string.year_suffix));
        this.view.showMonth(split[1] + UIHelper.getString(R.string.month_suffix));
        // A fresh list is made for each selection, so responses from an earlier month are never
        // mixed into this one.
        ArrayList<CommissionMonthRecordModel> results = new ArrayList<>();
        // Both requests feed one result list that is dispatched on completion
        Observable.concat(NetManager.create(Commission.class).monthRecord(CommissionParams.Companion.createMonthRecord(split[0], split[1])),
                NetManager.create(Business.class)
                        .commisionList(BusinessParams.Companion.getBusinessCommission(split[0], split[1])))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(this.view))
                .subscribe(new MonthRecordObserver(this, results));
    }

    @Override
    public void start() {
        // The month list request goes through RxManager bound to the view. The subscriber is told
        // to show loading, and failures are reported through its own message instead of an error
        // toast.
        RxManager.getInstance().subscribe(this.view,
                NetManager.create(Commission.class).monthList(new CommissionParams()),
                new MonthListSubscriber(this, true, false));
    }

    @Override
    public void release() {

    }
}
