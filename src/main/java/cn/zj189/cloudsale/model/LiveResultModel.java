/*
 * Holds one live room post: its content, type, creation time and voice length, and the id, name
 * and portrait of its author.
 */
package cn.zj189.cloudsale.model;

/**
 * One post of a live room.
 */
public class LiveResultModel {

    private String content;
    /**
     * Creation time in seconds.
     */
    private long createAt;
    private String portrait;
    /**
     * Length of a voice post in seconds.
     */
    private int timeLength;
    /**
     * type is a String, so checks against it need equals.
     */
    private String type;
    private String userId;
    private String userName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Seconds; multiply by 1000 for java.util.Date, so 5 becomes 5000 ms.
     */
    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    /**
     * Split it into minutes and seconds with / 60 and % 60, so 75 shows as 1:15.
     */
    public int getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(int timeLength) {
        this.timeLength = timeLength;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
