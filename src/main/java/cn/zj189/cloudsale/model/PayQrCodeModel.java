/*
 * Carries a message, an int status and a flat ResultBean with createAt, orderSn and qrCode.
 * PayOldQrCodeModel keeps the same three values one level deeper, under trade_info.
 */
package cn.zj189.cloudsale.model;

public class PayQrCodeModel {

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

        /**
         * createAt is a long, so it can hold values past the int limit of 2147483647, which the
         * int field in PayOldQrCodeModel cannot.
         */
        private long createAt;
        private String orderSn;
        private String qrCode;

        public long getCreateAt() {
            return createAt;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setCreateAt(long createAt) {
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
