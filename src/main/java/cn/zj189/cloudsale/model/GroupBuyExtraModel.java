/*
 * Holds the state of one group buy: its end time, the group and team ids, the current member
 * count, the minimum member count and a status code; result stays null until set.
 */
package cn.zj189.cloudsale.model;

/**
 * The state of the group buy an order belongs to.
 */
public class GroupBuyExtraModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * End of the group buy in seconds.
         */
        private long expireAt;
        private String gid;
        private int memberNum;
        /**
         * memberNum and minLimitNum are plain ints with no check between them; both read 0 when
         * unset.
         */
        private int minLimitNum;
        /**
         * 1 while the group is open, 3 when it failed.
         */
        private int status;
        private String teamId;

        /**
         * Seconds: divide System.currentTimeMillis() by 1000 before comparing, so at 5000 ms an
         * expireAt of 10 is 5 s away.
         */
        public long getExpireAt() {
            return expireAt;
        }

        public void setExpireAt(long expireAt) {
            this.expireAt = expireAt;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public int getMemberNum() {
            return memberNum;
        }

        public void setMemberNum(int memberNum) {
            this.memberNum = memberNum;
        }

        public int getMinLimitNum() {
            return minLimitNum;
        }

        public void setMinLimitNum(int minLimitNum) {
            this.minLimitNum = minLimitNum;
        }

        public int getStatus() {
            return status;
        }

        /**
         * An unset status reads 0, which matches neither 1 nor 3.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }
    }
}
