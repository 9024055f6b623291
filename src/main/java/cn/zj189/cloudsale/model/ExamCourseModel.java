/*
 * Holds a list of course summaries, each with a numeric id, an image, a name and a study count.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The courses.
 */
public class ExamCourseModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * This id is an int, while most other ids in this package are strings, so it must be
         * converted, for example with String.valueOf, wherever a string id is needed.
         */
        private int id;
        private String imagePath;
        private String name;
        private int studyNum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStudyNum() {
            return studyNum;
        }

        public void setStudyNum(int studyNum) {
            this.studyNum = studyNum;
        }
    }
}
