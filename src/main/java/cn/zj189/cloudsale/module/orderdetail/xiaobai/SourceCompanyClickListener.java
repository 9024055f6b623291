/*
 * Click handler that passes the captured bean's source company id to the presenter. The id is read
 * when the click happens.
 */
package cn.zj189.cloudsale.module.orderdetail.xiaobai;

import android.view.View;

import cn.zj189.cloudsale.model.OrderDetailModel;

class SourceCompanyClickListener implements View.OnClickListener {
    final XiaoBaiOrderDetailPresenter presenter;
    final OrderDetailModel.ResultBean resultBean;
    
    SourceCompanyClickListener(XiaoBaiOrderDetailPresenter presenter, OrderDetailModel.ResultBean resultBean) {
        this.presenter = presenter;
        this.resultBean = resultBean;
    }
    
    @Override public void onClick(View v) {
        presenter.openSourceCompany(resultBean.getSourceCompanyId());
    }
}
