/*
 * Holds a list of name and value string pairs in nested ResultBean objects. Because it is a plain
 * List with no key lookup, duplicates and order are kept as given, and finding a value by name
 * means scanning the list.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * A named data set (a list of name and value pairs).
 */
public class DataSetModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String name;
        private String value;

        public ResultBean() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
