/*
 * Holds a list of comments, each with its text, a creation time and the commenter's name and
 * portrait, behind plain accessors.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The comments of a course.
 */
public class ExamCommentModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String content;
        /**
         * Creation time in seconds.
         */
        private long createAt;
        private String salesName;
        /**
         * A plain string that may be null when unset, so an image loader needs a fallback for that
         * case.
         */
        private String salesPortrait;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * In seconds, so new java.util.Date(createAt * 1000L) gives the moment; for example,
         * 1,600,000,000 becomes 1,600,000,000,000 ms.
         */
        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public String getSalesName() {
            return salesName;
        }

        public void setSalesName(String salesName) {
            this.salesName = salesName;
        }

        public String getSalesPortrait() {
            return salesPortrait;
        }

        public void setSalesPortrait(String salesPortrait) {
            this.salesPortrait = salesPortrait;
        }
    }
}
