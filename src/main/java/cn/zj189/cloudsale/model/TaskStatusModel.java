/*
 * Holds a parsed list of task states, each pairing a display name with an int status code; result
 * stays null until setResult is called.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The states a task can have.
 */
public class TaskStatusModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String name;
        /**
         * A plain int, so a missing value reads as 0.
         */
        private int status;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
