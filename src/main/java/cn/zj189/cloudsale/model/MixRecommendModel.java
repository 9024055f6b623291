/*
 * Holds a payment split as a three-level tree of plain mutable beans: the outer object carries one
 * ResultBean, which carries three double amounts and one InstallmentInfoBean with an installment
 * count and three double sums. No method computes or checks anything; each getter returns the
 * field as last set. Object fields stay null and numbers stay 0 until a setter runs, so reading
 * getResult().getInstallmentInfo().getInstallmentNum() needs both outer levels present or it
 * throws NullPointerException.
 */
package cn.zj189.cloudsale.model;

/**
 * The split of a payment between Huabei credit and cash.
 */
public class MixRecommendModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * canUsePayCredit, cashPayMoney and customMoney are independent doubles with no relation
         * enforced here; whether they add up depends entirely on what the caller passes to the
         * setters.
         */
        private double canUsePayCredit;
        private double cashPayMoney;
        private double customMoney;
        private InstallmentInfoBean installmentInfo;

        public double getCanUsePayCredit() {
            return canUsePayCredit;
        }

        public void setCanUsePayCredit(double canUsePayCredit) {
            this.canUsePayCredit = canUsePayCredit;
        }

        public double getCashPayMoney() {
            return cashPayMoney;
        }

        public void setCashPayMoney(double cashPayMoney) {
            this.cashPayMoney = cashPayMoney;
        }

        public double getCustomMoney() {
            return customMoney;
        }

        public void setCustomMoney(double customMoney) {
            this.customMoney = customMoney;
        }

        public InstallmentInfoBean getInstallmentInfo() {
            return installmentInfo;
        }

        public void setInstallmentInfo(InstallmentInfoBean installmentInfo) {
            this.installmentInfo = installmentInfo;
        }

        public static class InstallmentInfoBean {

            /**
             * An int, so an unset count reads as 0, the same as an explicitly set zero; the three
             * double sums below likewise read 0.0 when unset.
             */
            private int installmentNum;
            private double prinAndFee;
            private double totalFee;
            private double totalPrin;

            public int getInstallmentNum() {
                return installmentNum;
            }

            public void setInstallmentNum(int installmentNum) {
                this.installmentNum = installmentNum;
            }

            public double getPrinAndFee() {
                return prinAndFee;
            }

            public void setPrinAndFee(double prinAndFee) {
                this.prinAndFee = prinAndFee;
            }

            public double getTotalFee() {
                return totalFee;
            }

            public void setTotalFee(double totalFee) {
                this.totalFee = totalFee;
            }

            public double getTotalPrin() {
                return totalPrin;
            }

            public void setTotalPrin(double totalPrin) {
                this.totalPrin = totalPrin;
            }
        }
    }
}
