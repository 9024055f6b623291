/*
 * Handles the reply to the Huabei ship request. It forwards RxSubscriber's loading callbacks to
 * the activity's shared dialog and toasts errors using the message field inherited from
 * RxSubscriber.
 */
package cn.zj189.cloudsale.module.orderdetail.huabei;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

class ShipResultSubscriber extends RxSubscriber<Response<String>> {
    final HuabeiOrderDetailActivity activity;
    
    ShipResultSubscriber(HuabeiOrderDetailActivity activity, boolean showLoading, boolean cancelable) {
        super(showLoading, cancelable);
        this.activity = activity;
    }
    
    @Override protected void _onError() {
        UIHelper.showToast(message);
    }
    
    @Override protected void hideLoading() {
        activity.hideLoading();
    }
    
    @Override protected void showLoading() {
        activity.showLoading();
    }
    
    @Override protected void _onNext(Response<String> t) {
        // Only status 0 counts as success. It shows a confirmation dialog and reloads the detail
        // so the status and ship button update. Any other status does nothing here.
        if (t.getStatus() == 0) {
            new MaterialDialog.Builder(activity)
                    .content("恭喜，已发货成功！")
                    .contentColorRes(R.color.tip_color)
                    .positiveText(R.string.ok)
                    .show();
            activity.loadDetail();
        }
    }
}
