/*
 * Holds the exam papers of a course as a list whose entries carry only an int id; the list stays
 * null until setResult stores one.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The exam papers of a course.
 */
public class ExamCoursePaperModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Reads 0 when no value is set.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
