/*
 * Holds the steps of an order as a ResultBean wrapping a list of DataBean entries, each a
 * millisecond time and a String linkName.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The handling steps of an order.
 */
public class OrderProcessModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class DataBean {

        /**
         * Time of the step in milliseconds.
         */
        private long createDate;
        private String linkName;

        /**
         * Milliseconds, unlike the second-based times in OrderDetailModel, so new
         * java.util.Date(getCreateDate()) needs no scaling.
         */
        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getLinkName() {
            return linkName;
        }

        public void setLinkName(String linkName) {
            this.linkName = linkName;
        }
    }

    public static class ResultBean {

        /**
         * Steps in the order they were set; nothing here sorts them by createDate.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }
    }
}
