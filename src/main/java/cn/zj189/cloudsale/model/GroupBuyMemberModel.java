/*
 * Holds the members of a group buy as a list of entries with a head flag, an image and a name;
 * result stays null until setResult stores a list.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The members of a group buy.
 */
public class GroupBuyMemberModel {

    /**
     * The list keeps the order it was stored in; nothing here sorts it or puts the head first.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * 1 for the one who started the group.
         */
        private int isHead;
        private String memberImage;
        private String memberName;

        /**
         * An unset flag reads 0, so only an explicit 1 marks the starter.
         */
        public int getIsHead() {
            return isHead;
        }

        public void setIsHead(int isHead) {
            this.isHead = isHead;
        }

        public String getMemberImage() {
            return memberImage;
        }

        public void setMemberImage(String memberImage) {
            this.memberImage = memberImage;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }
    }
}
