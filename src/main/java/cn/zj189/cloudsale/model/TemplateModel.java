/*
 * Holds the parsed list of templates, with result null until set; each entry carries an id, a
 * title, a feedback count and a list of material strings.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The supervision templates.
 */
public class TemplateModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Int fields default to 0, so an entry with no feedback count cannot be told apart from
         * one whose count is zero.
         */
        private int feedbackNum;
        private int id;
        /**
         * Null until set.
         */
        private List<String> materials;
        private String title;

        public int getFeedbackNum() {
            return feedbackNum;
        }

        public void setFeedbackNum(int feedbackNum) {
            this.feedbackNum = feedbackNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<String> getMaterials() {
            return materials;
        }

        public void setMaterials(List<String> materials) {
            this.materials = materials;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
