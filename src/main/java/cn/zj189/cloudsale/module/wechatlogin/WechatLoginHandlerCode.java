/*
 * Message codes for the login presenter's handler, each carrying an int. parse maps an int back to
 * its constant and returns Null when nothing matches: for example, parse(1) gives
 * VerificationCodeCounting and parse(5) gives Null.
 */
package cn.zj189.cloudsale.module.wechatlogin;

public enum WechatLoginHandlerCode {
    Null(-1),
    VerificationCodeCounting(1);
    int code;

    WechatLoginHandlerCode(int value) {
        this.code = value;
    }

    static WechatLoginHandlerCode parse(int status) {
        WechatLoginHandlerCode[] codes = values();
        for (WechatLoginHandlerCode code : codes) {
            if (code.code == status) {
                return code;
            }
        }
        return Null;
    }

}
