/*
 * Handles the SMS and call actions of a contact row in the task detail, launching intents from the
 * fragment's activity and reading the optional SMS template from the result bean. When a template
 * exists, a dialog is shown, and its CopySmsCallback and SendSmsCallback read fragment and bean
 * back from this listener.
 */
package cn.zj189.cloudsale.module.task.taskaccuratedetail;

import android.net.Uri;
import android.text.TextUtils;

import cn.zj189.cloudsale.model.TaskDetailModel;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

class ContactActionListener implements ContactInformationAdapter.ContactListener {

    ContactActionListener(TaskAccurateDetailFragment fragment, TaskDetailModel.ResultBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onContactMessage(int position, String phoneNumber) {
        // With no template, the SMS composer opens straight to the number with no body.
        if (TextUtils.isEmpty(bean.getSmsContent())) {
            UIHelper.sendMessage(fragment.activity, Uri.parse("smsto:" + phoneNumber));
        } else {
            // autoDismiss(false) keeps the dialog open after copying so the user can still press
            // send; SendSmsCallback dismisses it itself.
            new MaterialDialog.Builder(fragment.activity).title("短信模板内容").content(bean.getSmsContent()).negativeText("复制内容")
                    .onNegative(new CopySmsCallback(this))
                    .positiveText("发送短信")
                    .onPositive(new SendSmsCallback(this, phoneNumber)).autoDismiss(false).show();
        }
    }

    @Override
    public void onContactCall(int position, String phoneNumber) {
        UIHelper.callPhone(fragment.activity, Uri.parse("tel:" + phoneNumber));
    }

    /**
     * Both fields are read by the dialog callbacks through their owner reference.
     */
    final TaskAccurateDetailFragment fragment;
    final TaskDetailModel.ResultBean bean;
}
