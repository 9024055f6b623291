/*
 * Wraps an int status and one ResultBean holding two long order numbers and its own int status,
 * all with plain getters and setters.
 */
package cn.zj189.cloudsale.model;

/**
 * Answer of an order settlement. masterOrderSn is 0 when the order has no master order.
 */
public class OrderSettleModel {

    private ResultBean result;
    /**
     * Wrapper status, a separate field from ResultBean.status; the two are read through
     * getStatus() and getResult().getStatus() and never synced here.
     */
    private int status;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultBean {

        /**
         * A long reads 0 both when set to 0 and when never set, so the two cases look the same to
         * a reader; orderSn behaves the same way.
         */
        private long masterOrderSn;
        private long orderSn;
        /**
         * 1 when the order was already paid at settlement.
         */
        private int status;

        public long getMasterOrderSn() {
            return masterOrderSn;
        }

        public void setMasterOrderSn(long masterOrderSn) {
            this.masterOrderSn = masterOrderSn;
        }

        public long getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(long orderSn) {
            this.orderSn = orderSn;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
