package cn.zj189.cloudsale.module.orderdetail.xiaobai;

import android.view.View;

import cn.zj189.cloudsale.model.OrderDetailModel;

class OrderIdCopyListener implements View.OnClickListener {
    final XiaoBaiOrderDetailPresenter presenter;
    final OrderDetailModel.ResultBean resultBean;
    
    OrderIdCopyListener(XiaoBaiOrderDetailPresenter presenter, OrderDetailModel.ResultBean resultBean) {
        this.presenter = presenter;
        this.resultBean = resultBean;
    }
    
    /**
     * Copies the order number (sn) the screen shows, taken from the bean captured when the
     * listener was created.
     */
    @Override public void onClick(View v) {
        presenter.copyOrderId(resultBean.getSn());
    }
}
