/*
 * Holds only the code string and the message of an identity photo upload answer; no data object
 * comes with it.
 */
package cn.zj189.cloudsale.model;

/**
 * Answer of an identity photo upload.
 */
public class ZjAuthIdUploadModel {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
