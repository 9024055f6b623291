/*
 * Checks how many numbers the server reports for a certificate before registration goes on in
 * NetworkRegisterActivity2. A result code "0" with a count below 5 calls the activity's
 * verifyInfo. A higher count or any other code shows a toast and hides the activity's loading
 * indicator.
 */
package cn.zj189.cloudsale.module.networkregister;

import android.text.TextUtils;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.model.YzwhCheckModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class CountCheckSubscriber extends RxSubscriber<Response<YzwhCheckModel>> {
    final NetworkRegisterActivity2 activity;

    CountCheckSubscriber(NetworkRegisterActivity2 activity, boolean showLoading, boolean showErrorMsg) {
        super(showLoading, showErrorMsg);
        this.activity = activity;
    }

    /**
     * Left empty, so each branch below hides the indicator itself; the branch that calls
     * verifyInfo leaves it showing.
     */
    @Override
    protected void hideLoading() {

    }

    @Override
    protected void _onNext(Response<YzwhCheckModel> t) {
        if (TextUtils.equals(t.getResult().getResult_code(), "0")) {
            int count = Integer.parseInt(t.getResult().getCount());
            if (count < 5) {
                activity.verifyInfo();
            } else {
                UIHelper.showToastL("对不起，经验证该证件已有" + count + "个号码，请前往当地营业厅办理");
                activity.hideLoading();
            }
        } else {
            UIHelper.showToastL(t.getResult().getResult_msg());
            activity.hideLoading();
        }
    }

    @Override
    protected void _onError() {
        UIHelper.showToast(message);
        activity.hideLoading();
    }

    @Override
    protected void showLoading() {
        activity.showLoading();
    }
}
