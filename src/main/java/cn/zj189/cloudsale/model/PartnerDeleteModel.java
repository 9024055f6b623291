package cn.zj189.cloudsale.model;

/**
 * Answer of a partner deletion; message is "success" when it worked.
 */
public class PartnerDeleteModel {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
