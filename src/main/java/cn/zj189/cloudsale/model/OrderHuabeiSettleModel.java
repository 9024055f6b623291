/*
 * Holds a settlement answer as one ResultBean with a String orderId, a String qrCode and a list of
 * SubOrderInfosBean entries. Nothing here reads, sorts or checks the list; it is returned as set.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * Answer of a Huabei settlement: the order, its pay code and the sub-orders to pay one by one.
 */
public class OrderHuabeiSettleModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String orderId;
        private String qrCode;
        /**
         * Null when never set and possibly empty when set, so check both before looping over the
         * entries.
         */
        private List<SubOrderInfosBean> subOrderInfos;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public List<SubOrderInfosBean> getSubOrderInfos() {
            return subOrderInfos;
        }

        public void setSubOrderInfos(List<SubOrderInfosBean> subOrderInfos) {
            this.subOrderInfos = subOrderInfos;
        }
    }
}
