/*
 * Holds the detail of a single course: its ad images, two counters, two text bodies and a video
 * path, all behind paired accessors.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * One course with its counters.
 */
public class ExamCourseDetailModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Returns the stored list reference, which is null until set.
         */
        private List<String> adImageList;
        /**
         * collections and comments are plain int counts stored as given; nothing here changes them
         * when a comment or collection is added.
         */
        private int collections;
        private int comments;
        /**
         * The sales script, an HTML text like sellingPoint.
         */
        private String salesPatte;
        /**
         * A text body stored unchanged; any markup in it is kept, so it must be rendered rather
         * than shown as plain text.
         */
        private String sellingPoint;
        /**
         * May be null when no video path has been set.
         */
        private String videoPath;

        public List<String> getAdImageList() {
            return adImageList;
        }

        public void setAdImageList(List<String> adImageList) {
            this.adImageList = adImageList;
        }

        public int getCollections() {
            return collections;
        }

        public void setCollections(int collections) {
            this.collections = collections;
        }

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public String getSalesPatte() {
            return salesPatte;
        }

        public void setSalesPatte(String salesPatte) {
            this.salesPatte = salesPatte;
        }

        public String getSellingPoint() {
            return sellingPoint;
        }

        public void setSellingPoint(String sellingPoint) {
            this.sellingPoint = sellingPoint;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }
    }
}
