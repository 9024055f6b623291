/*
 * Handles the reply to a count check on an ID for NetworkRegisterActivity and shows and hides that
 * activity's loading dialog around the request.
 */
package cn.zj189.cloudsale.module.networkregister;

import android.text.TextUtils;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.model.YzwhCheckModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class YzwhCheckSubscriber extends RxSubscriber<Response<YzwhCheckModel>> {
    final NetworkRegisterActivity activity;

    YzwhCheckSubscriber(NetworkRegisterActivity activity, boolean mIsShowLoading, boolean mIsForceShowLoading) {
        super(mIsShowLoading, mIsForceShowLoading);
        this.activity = activity;
    }

    @Override
    protected void _onError() {
        // message is a field inherited from RxSubscriber.
        UIHelper.showToast(message);
    }

    @Override
    protected void hideLoading() {
        activity.hideLoading();
    }

    @Override
    protected void showLoading() {
        activity.showLoading();
    }

    @Override
    protected void _onNext(Response<YzwhCheckModel> yzwhCheckModelResponse) {
        // A result_code of "0" means success. A count below 5 continues with applyForRegistration,
        // so 4 proceeds, while 5 shows a toast that includes the count. Any other code shows the
        // server's result_msg.
        if (TextUtils.equals(yzwhCheckModelResponse.getResult().getResult_code(), "0")) {
            // parseInt throws if the count is missing or not a number.
            int count = Integer.parseInt(yzwhCheckModelResponse.getResult().getCount());
            if (count < 5) {
                activity.applyForRegistration();
            } else {
                UIHelper.showToast("对不起，经验证该证件已有" + count + "个号码，请前往当地营业厅办理");
            }

        } else {
            UIHelper.showToast(yzwhCheckModelResponse.getResult().getResult_msg());
        }

    }
}
