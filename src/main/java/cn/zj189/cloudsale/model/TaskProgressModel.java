/*
 * Holds a parsed list of progress entries, with result null until set; each entry pairs an int id
 * and a creation time with its field values as ParamModel items.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The progress entries of a task.
 */
public class TaskProgressModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Creation time in seconds.
         */
        private long createAt;
        /**
         * Each entry's field values; this stays null when not set, so check it before iterating.
         */
        private List<ParamModel> fieldinfos;
        private int id;

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public List<ParamModel> getFieldinfos() {
            return fieldinfos;
        }

        public void setFieldinfos(List<ParamModel> fieldinfos) {
            this.fieldinfos = fieldinfos;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
