/*
 * Contract that the detail presenter and subscriber use to render the model, get the order number,
 * and show or hide the loading dialog.
 */
package cn.zj189.cloudsale.module.business.businessdetail;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.BusinessDetailModel;

public interface BusinessDetailView  extends BaseView<BusinessDetailPresenter> {
    void showDetail(BusinessDetailModel detailModel);

    String getOrderNo();

    void hideLoading();

    void showLoading();
}
