/*
 * Holds a flat list of product classes under result.classes, each with a string id, name, image
 * path and level. Levels are strings, so a check for a top class compares text, as
 * "1".equals(level), and not a number. The entries carry no parent links, so no tree shape is kept
 * here.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The product classes. level "1" is a top class.
 */
public class ProductClassModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ClassesBean> classes;

        public List<ClassesBean> getClasses() {
            return classes;
        }

        public void setClasses(List<ClassesBean> classes) {
            this.classes = classes;
        }

        public static class ClassesBean {

            private String id;
            private String imagePath;
            /**
             * Level as a string, where ProductMainClassModel keeps it as an int.
             */
            private String level;
            private String name;

            /**
             * No-argument constructor that leaves every field null.
             */
            public ClassesBean() {
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
