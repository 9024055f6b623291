/*
 * Drives password recovery. It validates the phone before requesting a code, sends the reset
 * request with phone, code and password, and runs the send-code countdown as a chain of handler
 * messages. Each countdown message updates the button text and schedules the next one a second
 * later, until the count reaches 0 or stopCountdown removes pending messages. Network results come
 * back through VerifyCodeSubscriber and ResetPasswordSubscriber, which call into the view through
 * this presenter's view field.
 */
package cn.zj189.cloudsale.module.forgetpwd;

import android.os.Handler;
import android.os.Message;

import cn.zj189.cloudsale.api.pwdmodify.ModifyParams;
import cn.zj189.cloudsale.api.pwdmodify.PasswordModify;
import cn.zj189.cloudsale.api.verify.Verify;
import cn.zj189.cloudsale.api.verify.VerifyParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

import com.blankj.utilcode.util.RegexUtils;

public class ForgetPasswordPresenterImpl implements ForgetPasswordPresenter, Handler.Callback {
    ForgetPasswordView view;
    /**
     * Created with the looper of the thread that builds the presenter, so countdown callbacks run
     * on that thread.
     */
    private Handler handler = new Handler(this);
    private boolean countdownStopped = true;

    public ForgetPasswordPresenterImpl(ForgetPasswordView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Removing the pending message ends the countdown chain; re-enabling the button also restores
     * its label.
     */
    final void stopCountdown() {
        handler.removeMessages(ForgetPasswordHandlerCode.VerificationCodeCounting.code);
        countdownStopped = true;
        view.enableSendCodeButton();
    }

    @Override
    public boolean handleMessage(Message msg) {
        ForgetPasswordHandlerCode code = ForgetPasswordHandlerCode.parse(msg.what);
        switch (code) {
            case VerificationCodeCounting:
                // Each tick marks the countdown as running before updateCountdown checks it.
                countdownStopped = false;
                updateCountdown(msg.arg1);
                return true;

            default:
                return false;
        }
    }

    @Override
    public void requestVerifyCode() {
        String phone = view.getPhone();
        // Stops before any network call when the phone is empty or fails the mobile format check.
        if (phone.isEmpty() || !RegexUtils.isMobileSimple(phone)) {
            view.showPhoneError();
            return;
        }
        view.clearPhoneError();
        RxManager.getInstance().subscribe(view,
                NetManager.create(Verify.class).request(VerifyParams.Companion.newVerify(null, view.getPhone())),
                new VerifyCodeSubscriber(this, false, true));
    }

    @Override
    public void submitPasswordReset() {
        start();
    }

    @Override
    public void start() {
        System.out.println("提交验证信息");
        String phone = view.getPhone();
        String code = view.getVerifyCode();
        String password = view.getPassword();
        ModifyParams params = ModifyParams.Companion.createForget(phone, password, code);
        RxManager.getInstance().subscribe(view,
                NetManager.create(PasswordModify.class).modifyForForget(params),
                new ResetPasswordSubscriber(this, true, true));
    }

    @Override
    public void sendHandlerMessage(ForgetPasswordHandlerCode code, int arg1, int arg2, Object obj, long delayMillis) {
        Message message = handler.obtainMessage(code.code);
        message.what = code.code;
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.obj = obj;
        // A delay of 0 or less sends the message at once; this is how the first countdown tick
        // starts.
        if (delayMillis > 0) {
            handler.sendMessageDelayed(message, delayMillis);
        } else {
            handler.sendMessage(message);
        }
    }

    private void updateCountdown(final int remain) {
        view.setSendCodeText(remain + "秒后可重新获取验证码");
        // When remain is 0 the "0 seconds" text is briefly written and then replaced by
        // stopCountdown.
        if (remain <= 0 || countdownStopped) {
            stopCountdown();
        } else {
            sendHandlerMessage(ForgetPasswordHandlerCode.VerificationCodeCounting, remain - 1, 0, null, 1000);
        }
    }
}
