/*
 * Holds a message, an int status and a ResultBean made of an int responseAt and a plain String
 * trade_info, all passed through unchecked getters and setters.
 */
package cn.zj189.cloudsale.model;

public class PayQrCode2Model {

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

        private int responseAt;
        /**
         * Unlike PayOldQrCodeModel, where trade_info is a nested object, here it is a String, so
         * its contents arrive as text rather than as separate fields.
         */
        private String trade_info;

        public int getResponseAt() {
            return responseAt;
        }

        public String getTrade_info() {
            return trade_info;
        }

        public void setResponseAt(int responseAt) {
            this.responseAt = responseAt;
        }

        public void setTrade_info(String trade_info) {
            this.trade_info = trade_info;
        }
    }
}
