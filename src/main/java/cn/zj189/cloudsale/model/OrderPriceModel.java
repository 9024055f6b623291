/*
 * Wraps an int status and a ResultBean holding one double minimum payment amount, with getters and
 * setters only.
 */
package cn.zj189.cloudsale.model;

/**
 * The lowest price an order may be changed to.
 */
public class OrderPriceModel {

    private ResultBean result;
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
         * The getter and setter follow the underscore name as getMin_paymoney and setMin_paymoney;
         * it reads 0.0 when unset, and getResult() must be non-null first.
         */
        private double min_paymoney;

        public double getMin_paymoney() {
            return min_paymoney;
        }

        public void setMin_paymoney(double min_paymoney) {
            this.min_paymoney = min_paymoney;
        }
    }
}
