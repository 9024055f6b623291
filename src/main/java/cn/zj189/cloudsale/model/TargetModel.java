/*
 * Holds a list of customer targets, each an id and a name, plus an int status; the accessors only
 * store and return.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The customer targets.
 */
public class TargetModel {

    /**
     * Null until set; the list order is kept as given.
     */
    private List<ResultBean> result;
    /**
     * Raw int that defaults to 0; no meaning is given to its values here.
     */
    private int status;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
