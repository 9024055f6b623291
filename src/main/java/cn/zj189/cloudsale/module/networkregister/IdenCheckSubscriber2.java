/*
 * Handles the identity check reply for NetworkRegisterActivity2. Status 20210, or status 0 with
 * result code "0", goes on to submitResult; status 20210 first stores the server message in
 * showMessage. A status 0 rejection or any other status hides loading and shows a toast.
 */
package cn.zj189.cloudsale.module.networkregister;

import android.text.TextUtils;

import cn.zj189.cloudsale.model.IdenCheckModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class IdenCheckSubscriber2 extends RxSubscriber<IdenCheckModel> {
    final NetworkRegisterActivity2 activity;

    IdenCheckSubscriber2(NetworkRegisterActivity2 activity, boolean showLoading, boolean showErrorMsg) {
        super(showLoading, showErrorMsg);
        this.activity = activity;
    }

    @Override
    protected void specialHandler(IdenCheckModel model) {
        if (model.getStatus() == 20210 || model.getStatus() == 0) {
            if (model.getStatus() == 20210) {
                activity.showMessage = model.getMessage();
                activity.submitResult();
            } else if (TextUtils.equals("0", model.getResult().getResult_code())) {
                activity.submitResult();
            } else {
                // The loading indicator is dismissed on the rejection branches and in
                // _onError.
                activity.hideLoading();
                // A "无此号" message gets a fixed toast; otherwise the text after the last "：" is
                // shown, or the whole message if there is none.
                String result_message = model.getResult().getResult_msg();
                if (result_message.contains("无此号")) {
                    UIHelper.showToast("未查到该身份证信息，建议线下办理");
                } else {
                    UIHelper.showToastL(result_message.substring(result_message.lastIndexOf("：") + 1, result_message.length()));
                }
            }
        } else {
            activity.hideLoading();
            UIHelper.showToast(message);
        }
    }

    /**
     * Empty, so on the submitResult branches the loading indicator stays up.
     */
    @Override
    protected void hideLoading() {

    }

    @Override
    protected void _onNext(IdenCheckModel data) {

    }

    @Override
    protected void _onError() {
        activity.hideLoading();
        UIHelper.showToast(message);
    }

    @Override
    protected void showLoading() {
        activity.showLoading();
    }
}
