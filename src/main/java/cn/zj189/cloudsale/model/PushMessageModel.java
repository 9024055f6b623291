/*
 * Holds a plain push message as an integer type code and a body string.
 */
package cn.zj189.cloudsale.model;

/**
 * A plain push: its type and body.
 */
public class PushMessageModel {

    private String body;
    /**
     * Reads 0 when unset.
     */
    private int type;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
