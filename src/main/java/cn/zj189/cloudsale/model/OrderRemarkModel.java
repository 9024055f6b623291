/*
 * Holds a list of ResultBean remarks, each a single String content; the list is null until set.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The remarks of an order.
 */
public class OrderRemarkModel {

    /**
     * Returned as stored, with no sorting or filtering.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
