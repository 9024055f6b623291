/*
 * Maps countdown message kinds to Message.what values; parse turns any unknown value into Null.
 */
package cn.zj189.cloudsale.module.forgetpwd;

public enum ForgetPasswordHandlerCode {
    Null(-1), VerificationCodeCounting(1);

    int code;

    ForgetPasswordHandlerCode(int code) {
        this.code = code;
    }

    static ForgetPasswordHandlerCode parse(int code) {
        for (ForgetPasswordHandlerCode c : values()) {
            if (c.code == code) {
                return c;
            }
        }
        // handleMessage treats Null as unhandled and returns false.
        return Null;
    }
}
