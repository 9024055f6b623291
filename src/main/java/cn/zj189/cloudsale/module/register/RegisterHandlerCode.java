/*
 * Maps the integer what codes of presenter handler messages to named constants.
 */
package cn.zj189.cloudsale.module.register;

public enum RegisterHandlerCode {
    Null(-1),VerificationCodeCounting(1);
    int code;
    RegisterHandlerCode(int code){
        this.code=code;
    }
    /**
     * Unknown codes fall back to Null, e.g. parse(2) returns Null.
     */
    static RegisterHandlerCode parse(int code){
        for (RegisterHandlerCode item:values()){
            if(item.code==code)
                return item;
        }
        return Null;
    }

}
