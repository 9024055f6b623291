/*
 * Holds the result of a points calculation as a single string value inside result.
 */
package cn.zj189.cloudsale.model;

/**
 * The points a calculation gives.
 */
public class IntegralCalculateModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * A String, so arithmetic needs parsing first: Double.parseDouble("2.5") gives 2.5.
         */
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
