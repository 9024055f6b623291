/*
 * Holds an order push: the order's sn, a content text and a close description, all strings that
 * read null when unset.
 */
package cn.zj189.cloudsale.model;

/**
 * An order push.
 */
public class PushMessageOrderModel {

    /**
     * Separate from content; either one may be null.
     */
    private String closeDescription;
    private String content;
    private String sn;

    public String getCloseDescription() {
        return closeDescription;
    }

    public void setCloseDescription(String closeDescription) {
        this.closeDescription = closeDescription;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
