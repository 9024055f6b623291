/*
 * Holds the answer of a reward as a status and a result whose paymentCertification wraps one
 * certObject string.
 */
package cn.zj189.cloudsale.model;

/**
 * Answer of a reward: the certificate of the payment.
 */
public class LiveRewardModel {

    private ResultBean result;
    /**
     * A top-level int that reads 0 when unset.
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

        private PaymentCertificationBean paymentCertification;

        /**
         * Each level can be null, so reading getResult().getPaymentCertification().getCertObject()
         * needs a null check at every step to avoid a NullPointerException.
         */
        public PaymentCertificationBean getPaymentCertification() {
            return paymentCertification;
        }

        public void setPaymentCertification(PaymentCertificationBean paymentCertification) {
            this.paymentCertification = paymentCertification;
        }

        public static class PaymentCertificationBean {

            /**
             * Kept as an opaque string; nothing here parses it.
             */
            private String certObject;

            public String getCertObject() {
                return certObject;
            }

            public void setCertObject(String certObject) {
                this.certObject = certObject;
            }
        }
    }
}
