/*
 * Holds the answer of the identity check: a top-level status and message, and a nested result with
 * a code and a message.
 */
package cn.zj189.cloudsale.model;

/**
 * Answer of the identity check. status 0 with result_code "0" passes; status 20210 passes with a
 * message.
 */
public class IdenCheckModel {

    private String message;
    private ResultBean result;
    private int status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Null until set, so check it before reading result_code.
     */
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
         * result_code is a String, so the passing case needs "0".equals(result_code) rather than a
         * numeric test; the field names keep the underscore form.
         */
        private String result_code;
        private String result_msg;

        public String getResult_code() {
            return result_code;
        }

        public void setResult_code(String result_code) {
            this.result_code = result_code;
        }

        public String getResult_msg() {
            return result_msg;
        }

        public void setResult_msg(String result_msg) {
            this.result_msg = result_msg;
        }
    }
}
