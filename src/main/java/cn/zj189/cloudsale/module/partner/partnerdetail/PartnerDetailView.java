/*
 * Contract the detail fragment fulfils, so that the presenter can push ready-made strings, the
 * order list, the portrait URL and the photo URLs, and can read back the partner id it needs for
 * the request.
 */
package cn.zj189.cloudsale.module.partner.partnerdetail;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.PartnerDetailModel;

import java.util.List;

public interface PartnerDetailView extends BaseView<PartnerDetailPresenter> {
    void showMessage(String msg);

    void showLoading();

    void hideLoading();

    String getPartnerId();

    void setName(String name);

    void setRegisterTime(String time);

    void setDayIncome(String income);

    void setDayCommission(String commission);

    void setWeekIncome(String income);

    void setWeekCommission(String commission);

    void setMonthIncome(String income);

    void setMonthCommission(String commission);

    void showOrders(List<PartnerDetailModel.ResultBean.SalesOrderListBean> orders);

    void showPortrait(String url);

    /**
     * The fragment stores these URLs for the upload screen rather than displaying them.
     */
    void setPhotoUrls(List<String> photos);
}
