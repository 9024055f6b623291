/*
 * Loads one partner's details from the network and spreads the result over the view's setters. The
 * constructor links presenter and view in both directions. start() sends a request keyed by the
 * view's partner id, and the subscriber calls bindDetail when the reply has status 0.
 */
package cn.zj189.cloudsale.module.partner.partnerdetail;

import cn.zj189.cloudsale.api.partner.Partner;
import cn.zj189.cloudsale.api.partner.PartnerParams;
import cn.zj189.cloudsale.model.PartnerDetailModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.UIHelper;

public class PartnerDetailPresenterImpl implements PartnerDetailPresenter {
    /**
     * Package-private so that PartnerDetailSubscriber can reach it for messages and loading state.
     */
    PartnerDetailView view;

    public PartnerDetailPresenterImpl(PartnerDetailView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        Partner partner = NetManager.create(Partner.class);
        PartnerParams.Detail detail = new PartnerParams.Detail(view.getPartnerId());
        // The subscriber is created with loading display on and error display off; failures reach
        // the user through the subscriber's own message dialog instead.
        RxManager.getInstance().subscribe(view, partner.detail(detail), new PartnerDetailSubscriber(this, true, false));
    }

    final void bindDetail(PartnerDetailModel.ResultBean detail) {
        PartnerDetailModel.ResultBean.UserBean user = detail.getUser();
        view.setPhotoUrls(user.getPhotoUrls());
        view.showPortrait(user.getPortrait());
        view.setName(user.getName());
        // createAt is multiplied by 1000 to get milliseconds before it is formatted as a date
        // only; 86400 seconds becomes 86400000.
        view.setRegisterTime("注册时间：" + UIHelper.formatDate("yyyy-MM-dd", 1000L * detail.getUser().getCreateAt()));
        PartnerDetailModel.ResultBean.DayIncomeBean dayIncomeBean = detail.getDayIncome();
        view.setDayIncome(String.valueOf(dayIncomeBean.getSumPrice()));
        view.setDayCommission("佣金：" + dayIncomeBean.getSumCommission());
        PartnerDetailModel.ResultBean.WeekIncomeBean weekIncomeBean = detail.getWeekIncome();
        view.setWeekIncome(String.valueOf(weekIncomeBean.getSumPrice()));
        view.setWeekCommission("佣金：" + weekIncomeBean.getSumCommission());
        PartnerDetailModel.ResultBean.MonthIncomeBean monthIncomeBean = detail.getMonthIncome();
        view.setMonthIncome(String.valueOf(monthIncomeBean.getSumPrice()));
        view.setMonthCommission("佣金：" + monthIncomeBean.getSumCommission());
        view.showOrders(detail.getSalesOrderList());
    }
}
