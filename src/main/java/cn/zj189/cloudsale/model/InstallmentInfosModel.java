package cn.zj189.cloudsale.model;

/**
 * One installment plan: prinAndFee is paid installmentNum times, eachFee of it is the fee.
 */
public class InstallmentInfosModel {

    private double eachFee;
    private int installmentNum;
    private double prinAndFee;

    public double getEachFee() {
        return eachFee;
    }

    public void setEachFee(double eachFee) {
        this.eachFee = eachFee;
    }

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
}
