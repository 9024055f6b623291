/*
 * Holds the user's total points as one int inside result; result stays null until set.
 */
package cn.zj189.cloudsale.model;

/**
 * The user's points.
 */
public class IntegralModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Reads 0 when unset, which looks the same as a real zero total.
         */
        private int integralAll;

        public int getIntegralAll() {
            return integralAll;
        }

        public void setIntegralAll(int integralAll) {
            this.integralAll = integralAll;
        }
    }
}
