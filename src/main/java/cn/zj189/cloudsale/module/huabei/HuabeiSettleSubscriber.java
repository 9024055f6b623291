/*
 * Handles the result of settling an installment order. If the result carries sub-orders, they are
 * serialized to JSON and passed with the order id to the pay screen, and this activity closes.
 * Otherwise a QR code dialog for the order is shown, and errors appear as a toast.
 */
package cn.zj189.cloudsale.module.huabei;

import cn.zj189.cloudsale.model.OrderHuabeiSettleModel;
import cn.zj189.cloudsale.model.SubOrderInfosBean;
import cn.zj189.cloudsale.module.huabei.huabeipay.HuaBeiPayActivity;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

import com.alibaba.fastjson.JSON;

import java.util.List;

class HuabeiSettleSubscriber extends RxSubscriber<OrderHuabeiSettleModel> {
    final ConfirmOrderActivity activity;

    HuabeiSettleSubscriber(ConfirmOrderActivity activity, boolean showLoading, boolean cancelable) {
        super(showLoading, cancelable);
        this.activity = activity;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast(message);
    }

    @Override
    protected void _onNext(OrderHuabeiSettleModel model) {
        OrderHuabeiSettleModel.ResultBean result = model.getResult();
        List<SubOrderInfosBean> subOrderInfos = result.getSubOrderInfos();
        // A null or empty sub-order list takes the QR code branch.
        if (subOrderInfos!=null && subOrderInfos.size()>0){
            String json = JSON.toJSONString(subOrderInfos);
            HuaBeiPayActivity.start(activity, 1,result.getOrderId(), json);
            // Finishing after the pay screen starts removes the confirm screen from the back
            // stack.
            activity.finish();
        }else{
            activity.showQrCodeDialog(result.getOrderId(), result.getQrCode());
        }
    }

    @Override
    protected void hideLoading() {
        activity.hideLoading();
    }

    @Override
    protected void showLoading() {
        activity.showLoading();
    }
}
