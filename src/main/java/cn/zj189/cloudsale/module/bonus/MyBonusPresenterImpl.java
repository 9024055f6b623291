/*
 * Loads one month of bonuses at a time: start picks the selected month, or the current month while
 * no index is chosen, and queries the bonus service through RxManager with a BonusSubscriber. A
 * successful response comes back to onBonusLoaded, which replaces the month list with the server's
 * months and pushes total and rows to the view. selectMonth stores an index into that list,
 * updates the month label, and reloads.
 */
package cn.zj189.cloudsale.module.bonus;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.api.bonus.Bonus;
import cn.zj189.cloudsale.api.bonus.BonusParams;
import cn.zj189.cloudsale.model.BonusModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.CommonsUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MyBonusPresenterImpl implements MyBonusPresenter {
    private ArrayList<String> months = new ArrayList<>();
    /**
     * -1 means nothing has been picked yet, so start falls back to the current month.
     */
    private int selectedIndex = -1;

    MyBonusView view;

    public MyBonusPresenterImpl(MyBonusView myBonusView) {
        this.view = myBonusView;
        myBonusView.setPresenter(this);
    }

    @Override // cn.zj189.cloudsale.base.BasePresenter
    public void stop() {
    }

    private String currentMonth() {
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());
    }

    @Override // cn.zj189.cloudsale.module.bonus.MyBonusPresenter
    public ArrayList<String> getMonths() {
        // Seeds the list with the current yyyy-MM month, so the picker has one option before the
        // first load returns.
        if (this.months.isEmpty()) {
            this.months.add(CommonsUtils.dateFormat("yyyy-MM", System.currentTimeMillis()));
        }
        return this.months;
    }

    @Override // cn.zj189.cloudsale.module.bonus.MyBonusPresenter
    public void selectMonth(int index) {
        this.selectedIndex = index;
        String month = this.months.get(this.selectedIndex);
        // A match with the current yyyy-MM string shows the this_month resource text instead of
        // the raw month.
        if (currentMonth().equals(month)) {
            MyBonusView myBonusView = this.view;
            myBonusView.showMonth(myBonusView.getFragment().getString(R.string.this_month));
        } else {
            this.view.showMonth(month);
        }
        start();
    }

    @Override // cn.zj189.cloudsale.module.bonus.MyBonusPresenter
    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override // cn.zj189.cloudsale.module.bonus.MyBonusPresenter
    public void invitePartners() {
        CommonsUtils.invitePartners(this.view.getFragment().getActivity());
    }

    @Override // cn.zj189.cloudsale.base.BasePresenter
    public void start() {
        int index = this.selectedIndex;
        String month = index < 0 ? currentMonth() : this.months.get(index);
        RxManager.getInstance().subscribe(this.view, NetManager.create(Bonus.class).list(BonusParams.Companion.create(month)), new BonusSubscriber(this, true, false));
    }

    /**
     * Clearing before adding leaves exactly the server's months, and indexes picked afterwards
     * refer to this new list.
     */
    final void onBonusLoaded(BonusModel bonusModel) {
        this.months.clear();
        this.months.addAll(bonusModel.getYearMonths());
        this.view.showTotal(String.valueOf(bonusModel.getMonthBonus()));
        this.view.showBonuses(bonusModel.getBonuses());
    }
}
