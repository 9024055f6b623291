/*
 * Holds an order's shipping trace under result, as a list with one entry per status, each a status
 * text with its time as text. Callers reach the entries through getResult().getData(), and either
 * step can be null when unset.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The shipping trace of an order.
 */
public class OrderTraceModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class DataBean {

        private String status;
        /**
         * Kept as text and never parsed to a time here.
         */
        private String statusDate;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusDate() {
            return statusDate;
        }

        public void setStatusDate(String statusDate) {
            this.statusDate = statusDate;
        }
    }

    public static class ResultBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }
    }
}
