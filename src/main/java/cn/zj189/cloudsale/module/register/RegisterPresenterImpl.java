/*
 * Registration presenter: validates form input from the view, sends the verification-code and
 * registration requests through RxManager, and runs the resend countdown on a Handler that calls
 * back into handleMessage. Subscribers reach the view and resetCountdown through package-visible
 * members. The countdown is a chain of delayed VerificationCodeCounting messages carrying the
 * remaining seconds in arg1.
 */
package cn.zj189.cloudsale.module.register;

import android.os.Handler;
import android.os.Message;

import cn.zj189.cloudsale.api.register.Register;
import cn.zj189.cloudsale.api.register.RegisterParams;
import cn.zj189.cloudsale.api.verify.Verify;
import cn.zj189.cloudsale.api.verify.VerifyParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

import com.blankj.utilcode.util.RegexUtils;

public class RegisterPresenterImpl implements RegisterPresenter, Handler.Callback {
    /**
     * Set false by each counting message just before countdown runs and back to true by
     * resetCountdown; countdown re-posts only while it is false.
     */
    private boolean counting=true;
    /**
     * The no-argument Handler binds to the Looper of the thread constructing the presenter and
     * passes messages to handleMessage here.
     */
    private Handler handler=new Handler(this);
    RegisterView view;
    public RegisterPresenterImpl(RegisterView view){
        this.view=view;
        view.setPresenter(this);
    }

    /**
     * Removing queued counting messages stops the chain so no later tick overwrites the restored
     * button label.
     */
    final void resetCountdown(){
        this.handler.removeMessages(RegisterHandlerCode.VerificationCodeCounting.code);
        this.counting =true;
        view.enableVerifyButton();
    }

    /**
     * Every field is checked and its error shown or cleared independently, so one click flags all
     * bad fields; the agreement toast appears only when the box is unchecked. A valid phone, a
     * 5-character password and a checked box flag the password and send nothing.
     */
    @Override
    public void onRegisterClick() {
        String phone=view.getPhone();
        String password=view.getPassword();
        String verifyCode=view.getVerifyCode();
        //检查手机
        if(phone.isEmpty() || !RegexUtils.isMobileSimple(phone)){
            view.showPhoneError();
        }else{
            view.hidePhoneError();
        }
        //检查密码
        if(password.length()<6||password.length()>20){
            view.showPasswordError();
        }else{
            view.hidePasswordError();
        }
        //检查验证码
        if(verifyCode.isEmpty()){
            view.showVerifyCodeError();
        }else{
            view.hideCodeError();
        }
        //检查协议
        boolean agreement=view.isAgreementChecked();
        //检查结果
        boolean ok=agreement&&!phone.isEmpty()&&RegexUtils.isMobileSimple(phone)&&password.length()>=6&&password.length()<=20&&!verifyCode.isEmpty();

        if(ok){
            this.doRegister();
        }else if(!agreement){
            view.showToast("请阅读并同意《爽快云销服务协议》");
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false for codes other than VerificationCodeCounting lets the Handler fall
        // through to its own handleMessage.
        RegisterHandlerCode code=RegisterHandlerCode.parse(msg.what);
        switch (code){
            case VerificationCodeCounting:
                counting=false;
                countdown(msg.arg1);
                return true;
        }
        return false;
    }

    @Override
    public void requestVerifyCode() {
        String phone=view.getPhone();
        if(phone.isEmpty() || !RegexUtils.isMobileSimple(phone)){
            view.showPhoneError();
        }else{
            view.hidePhoneError();
            // VerifySubscriber is created without a loading dialog; its onSubscribe disables the
            // button and starts the countdown.
            RxManager.getInstance().subscribe(
                    view,
                    NetManager.create(Verify.class).requestSignup(VerifyParams.Companion.newSignup(view.getPhone())),
                    new VerifySubscriber(this,false,true)
            );
        }
    }

    @Override
    public void sendMessage(RegisterHandlerCode code, int arg1, int arg2, Object obj, long delayMillis) {
        Message message=handler.obtainMessage(code.code);
        message.what=code.code;
        message.arg1=arg1;
        message.arg2=arg2;
        message.obj=obj;
        if(delayMillis>0){
            handler.sendMessageDelayed(message,delayMillis);
        }else{
            handler.sendMessage(message);
        }
    }

    @Override
    public void doRegister() {
        RxManager.getInstance().subscribe(
                view,
                NetManager.create(Register.class).register(new RegisterParams(view.getPhone(),view.getPassword(),view.getVerifyCode())),
                new RegisterSubscriber(this,true,true)
        );
    }
    /**
     * With count 3 the label shows 3, then 2, 1, 0 one second apart; at 0 resetCountdown replaces
     * the label with the normal button text and re-enables it.
     */
    private void countdown(int count){
        view.setVerifyButtonText(count+"秒后可重新获取验证码");
        if(count>0&&!counting){
            sendMessage(RegisterHandlerCode.VerificationCodeCounting,count-1,0,null, 1000);
        }else{
            resetCountdown();
        }
    }
    @Override
    public void onDestroy() {

    }
}
