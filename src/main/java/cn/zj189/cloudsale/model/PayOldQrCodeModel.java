/*
 * Wraps a message, an int status and a result that nests one level further: ResultBean holds a
 * trade_info object whose TradeInfoBean carries createAt, orderSn and qrCode. Reaching qrCode
 * takes getResult().getTrade_info().getQrCode(), and each step returns null until its setter has
 * run.
 */
package cn.zj189.cloudsale.model;

public class PayOldQrCodeModel {

    private String message;
    private ResultBean result;
    private int status;

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultBean {

        private TradeInfoBean trade_info;

        public TradeInfoBean getTrade_info() {
            return trade_info;
        }

        public void setTrade_info(TradeInfoBean trade_info) {
            this.trade_info = trade_info;
        }

        public static class TradeInfoBean {

            /**
             * createAt is an int here, while PayQrCodeModel keeps the field of the same name as a
             * long; an int tops out at 2147483647, so larger values cannot be stored in this
             * field.
             */
            private int createAt;
            private String orderSn;
            private String qrCode;

            public int getCreateAt() {
                return createAt;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public String getQrCode() {
                return qrCode;
            }

            public void setCreateAt(int createAt) {
                this.createAt = createAt;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }
        }
    }
}
