/*
 * Holds one page of messages as a list; each message has a String id, a subject, a body, a
 * content, a sender name, a send time, an int type and a read flag.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * A page of messages.
 */
public class MessageModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * body and content are separate strings; nothing here copies one into the other.
         */
        private String body;
        private String content;
        /**
         * A String id, so compare it with equals.
         */
        private String id;
        /**
         * 0 while unread.
         */
        private int receiveStatus;
        private String senderName;
        /**
         * Sending time in seconds.
         */
        private long sendTime;
        private String subject;
        private int type;

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * An unset status also reads 0, so a message counts as unread unless a nonzero value was
         * stored.
         */
        public int getReceiveStatus() {
            return receiveStatus;
        }

        public void setReceiveStatus(int receiveStatus) {
            this.receiveStatus = receiveStatus;
        }

        public String getSenderName() {
            return senderName;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        /**
         * Seconds; multiply by 1000 for java.util.Date, so 120 becomes 120000 ms.
         */
        public long getSendTime() {
            return sendTime;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        /**
         * A plain int code; no values are defined here.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
