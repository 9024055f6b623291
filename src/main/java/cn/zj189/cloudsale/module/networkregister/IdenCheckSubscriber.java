/*
 * Handles the identity check reply for NetworkRegisterActivity, with all the work in
 * specialHandler. Status 20210, or status 0 with result code "0", copies the form's type, name and
 * id into the activity's payment bean, plus photo paths for ID cards. It then publishes the bean
 * through ConfirmPaymentBean.setInstance and finishes with RESULT_OK and a "des" extra. A status 0
 * rejection hides loading and shows a toast built from the server text; any other status shows the
 * inherited message.
 */
package cn.zj189.cloudsale.module.networkregister;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.zj189.cloudsale.model.ConfirmPaymentBean;
import cn.zj189.cloudsale.model.IdenCheckModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

class IdenCheckSubscriber extends RxSubscriber<IdenCheckModel> {
    final NetworkRegisterActivity activity;

    IdenCheckSubscriber(NetworkRegisterActivity activity, boolean showLoading, boolean showErrorMsg) {
        super(showLoading, showErrorMsg);
        this.activity = activity;
    }

    @Override
    protected void specialHandler(IdenCheckModel model) {
        // Status 20210 counts as success without a look at the result code and also keeps the
        // server message on the activity; status 0 depends on the result code.
        if (model.getStatus() == 20210 || model.getStatus() == 0) {
            if (model.getStatus() == 20210) {
                activity.resultMessage = model.getMessage();
                // CardType.getType maps the type field's text to a type value, which the ID card
                // test below compares with CardType.IDCARD.
                activity.paymentBean.setType(CardType.getType(activity.getTypeInput().getText().toString()));
                activity.paymentBean.setName(activity.getNameInput().getText().toString());
                activity.paymentBean.setId(activity.getIdInput().getText().toString());
                if (activity.paymentBean.getType().equals(CardType.IDCARD.getType())) {
                    activity.paymentBean.setFront(activity.frontPath);
                    activity.paymentBean.setReverse(activity.reversePath);
                    activity.paymentBean.setHand(activity.handPath);
                    // The temporary paths go in hand, front, reverse order, while the setters
                    // above take front, reverse, hand; getPaths returns them in this list order.
                    List<String> pathList = new ArrayList<>();
                    pathList.add(activity.handTempPath);
                    pathList.add(activity.frontTempPath);
                    pathList.add(activity.reverseTempPath);
                    activity.paymentBean.setPaths(pathList);
                }
                if (!TextUtils.isEmpty(activity.resultMessage)) {
                    activity.paymentBean.setShowMessage(message);
                }
                // The bean is published before finish, so the shared instance already holds the
                // form when this screen closes.
                ConfirmPaymentBean.setInstance(activity.paymentBean);
                Intent intent = new Intent();
                intent.putExtra("des", "已上传");
                // The caller reads the "des" extra to see the outcome.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                if (TextUtils.equals("0", model.getResult().getResult_code())) {
                    activity.paymentBean.setType(CardType.getType(activity.getTypeInput().getText().toString()));
                    activity.paymentBean.setName(activity.getNameInput().getText().toString());
                    activity.paymentBean.setId(activity.getIdInput().getText().toString());
                    if (activity.paymentBean.getType().equals(CardType.IDCARD.getType())) {
                        activity.paymentBean.setFront(activity.frontPath);
                        activity.paymentBean.setReverse(activity.reversePath);
                        activity.paymentBean.setHand(activity.handPath);
                        List<String> pathList = new ArrayList<>();
                        pathList.add(activity.handTempPath);
                        pathList.add(activity.frontTempPath);
                        pathList.add(activity.reverseTempPath);
                        activity.paymentBean.setPaths(pathList);
                    }
                    ConfirmPaymentBean.setInstance(activity.paymentBean);
                    Intent intent = new Intent();
                    intent.putExtra("des", "已上传");
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    activity.hideLoading();
                    String result_message = model.getResult().getResult_msg();
                    // A message containing "无此号" gets a fixed toast. Otherwise only the text after
                    // the last full-width colon is shown, e.g. "E1：text" shows "text". With no
                    // colon, lastIndexOf gives -1 and the whole message is shown.
                    if (result_message.contains("无此号")) {
                        UIHelper.showToast("未查到该身份证信息，建议线下办理");
                    } else {
                        UIHelper.showToastL(result_message.substring(result_message.lastIndexOf("：") + 1, result_message.length()));
                    }
                }
            }
        } else {
            UIHelper.showToast(message);
        }
    }

    @Override
    protected void hideLoading() {
        activity.hideLoading();
    }

    @Override
    protected void _onNext(IdenCheckModel data) {

    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void showLoading() {
        activity.showLoading();
    }
}
