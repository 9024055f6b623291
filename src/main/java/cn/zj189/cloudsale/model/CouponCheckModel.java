/*
 * Wraps one nested result. getResult() is null until set, so useStatus can only be read once a
 * result is present.
 */
package cn.zj189.cloudsale.model;

/**
 * Whether a coupon can be used; useStatus 0 means it can.
 */
public class CouponCheckModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * A fresh ResultBean reads 0, the same value as a usable coupon.
         */
        private int useStatus;

        public int getUseStatus() {
            return useStatus;
        }

        public void setUseStatus(int useStatus) {
            this.useStatus = useStatus;
        }
    }
}
