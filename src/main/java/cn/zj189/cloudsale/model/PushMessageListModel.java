/*
 * Holds one message delivered in the list push: its id, its type code and its body text.
 */
package cn.zj189.cloudsale.model;

/**
 * A message of the message list push.
 */
public class PushMessageListModel {

    private String body;
    /**
     * A long, so ids above 2147483647 still fit.
     */
    private long messageId;
    private int type;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
