/*
 * Drives the WeChat login screen. It checks the phone number and verification code held by the
 * fragment, then sends verify, login and account-bind requests through RxManager, handing this
 * presenter to each subscriber. The resend countdown is a chain of delayed
 * VerificationCodeCounting messages, one second apart, that handleMessage feeds into
 * startCountdown. The chain stops when the count reaches zero or when resetCountdown removes the
 * pending message. The login and bind requests send whatever unionId and openId hold when they are
 * called; nothing in this class assigns them.
 */
package cn.zj189.cloudsale.module.wechatlogin;

import android.os.Handler;
import android.os.Message;

import cn.zj189.cloudsale.api.accountbind.AccountBind;
import cn.zj189.cloudsale.api.accountbind.AccountBindParams;
import cn.zj189.cloudsale.api.login.Login;
import cn.zj189.cloudsale.api.login.LoginParams;
import cn.zj189.cloudsale.api.verify.Verify;
import cn.zj189.cloudsale.api.verify.VerifyParams;
import cn.zj189.cloudsale.module.main.MainActivity;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.CommonsUtils;

import com.blankj.utilcode.util.RegexUtils;

public class WechatLoginPresenter2
        implements WechatLoginPresenter, Handler.Callback {

    /**
     * Handler(Callback) binds to the Looper of the creating thread, so the presenter must be built
     * on a thread with a Looper, such as the main thread; all countdown ticks then run there.
     */
    Handler handler = new Handler(this);
    WechatLoginFragment loginFragment;

    String unionId, openId;

    /**
     * True while no countdown is running. handleMessage clears it on each tick and resetCountdown
     * sets it again.
     */
    private boolean countdownFinished = true;


    @Override
    public void onDestroy() {

    }

    /**
     * Registers itself with the fragment, so the fragment's user actions reach this presenter.
     */
    public WechatLoginPresenter2(WechatLoginFragment fragment) {
        this.loginFragment = fragment;
        this.loginFragment.setPresenter(this);
    }

    /**
     * Both checks always run, so both errors can show at once. For example, an empty phone with
     * code "1234" shows the phone error, clears the code error and sends nothing. bindWechat runs
     * only when both checks pass.
     */
    @Override
    public void submitLogin() {

        String phone = loginFragment.getPhone();
        String code = loginFragment.getVerifyCode();

        boolean isPassed = true;

        if (phone.isEmpty() || !RegexUtils.isMobileSimple(phone)) {
            loginFragment.showPhoneError();
            isPassed = false;
        } else {
            loginFragment.clearPhoneError();
        }

        if (code.isEmpty()) {
            isPassed = false;
            loginFragment.showCodeEmptyError();
        } else {
            loginFragment.clearCodeError();
        }

        if (isPassed) {
            bindWechat();
        }

    }

    @Override
    public void loadInitialState() {
        loginFragment.showLoading();
        // Shows the loading state, then starts WechatAuthorizeRunnable one second later on the
        // handler's thread.
        handler.postDelayed(new WechatAuthorizeRunnable(this), 1000);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only counting ticks are consumed. Returning false for any other code lets Handler fall
        // back to its own handleMessage.
        WechatLoginHandlerCode code = WechatLoginHandlerCode.parse(msg.what);

        switch (code) {
            case VerificationCodeCounting:
                countdownFinished = false;
                startCountdown(msg.arg1);
                return true;

            default:
                return false;
        }

    }

    @Override
    public void requestVerifyCode() {

        String phone = loginFragment.getPhone();

        // The verify request goes out only for a non-empty number that passes the simple mobile
        // pattern; otherwise only the phone error is shown.
        if (!phone.isEmpty() && RegexUtils.isMobileSimple(phone)) {
            loginFragment.clearPhoneError();
            RxManager.getInstance().subscribe(loginFragment, NetManager.create(Verify.class).request(VerifyParams.Companion.newVerify(null, loginFragment.getPhone())), new VerifyCodeSubscriber(this, false, true));
        } else {
            loginFragment.showPhoneError();
        }


    }

    @Override
    public void authorizeWechat() {
        RxManager.getInstance().subscribe(
                loginFragment,
                NetManager.create(Login.class).login(new LoginParams(openId, unionId,true)),
                new LoginSubscriber(this, true, true));
    }


    @Override
    public void bindWechat() {

        // 请求服务器绑定 wechat code
        String phone = loginFragment.getPhone();

        String code = loginFragment.getVerifyCode();

        RxManager.getInstance().subscribe(
                loginFragment,
                NetManager.create(AccountBind.class).bind(AccountBindParams.Companion.newBindWechat(phone, code, openId, unionId)),
                new BindAccountSubscriber(this, true, true)
        );


    }


    @Override
    public void sendHandlerMessage(WechatLoginHandlerCode what, int arg1, int arg2, Object obj, long delayMillis) {

        // obtainMessage reuses a pooled Message. A delay of zero or less sends it at once instead
        // of scheduling it.
        Message message = handler.obtainMessage(what.code);
        message.what = what.code;
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.obj = obj;
        if (delayMillis > 0)
            handler.sendMessageDelayed(message, delayMillis);
        else
            handler.sendMessage(message);
    }


    /**
     * Shows the remaining seconds, then schedules the next tick with countdown - 1 after 1000 ms.
     * Starting at 3 shows 3, 2, 1, 0 a second apart, and the 0 tick calls resetCountdown, which
     * immediately replaces that label.
     */
    private void startCountdown(int countdown) {
        loginFragment.setCodeButtonText(countdown + "秒后可重新获取验证码");
        if (countdown > 0 && !countdownFinished)
            sendHandlerMessage(WechatLoginHandlerCode.VerificationCodeCounting, countdown - 1, 0, null, 1000);
        else
            resetCountdown();
    }

    final void resetCountdown() {
        // Removing pending ticks stops the chain, so calling this mid-countdown leaves no tick
        // that would overwrite the restored button.
        handler.removeMessages(WechatLoginHandlerCode.VerificationCodeCounting.code);
        countdownFinished = true;
        loginFragment.resetCodeButton();
    }

    final void goToMain() {
        CommonsUtils.to(loginFragment.getActivity(), MainActivity.class);
        // Finishing the host activity after starting MainActivity keeps the login screen out of
        // the back stack.
        loginFragment.getActivity().finish();
    }




}
