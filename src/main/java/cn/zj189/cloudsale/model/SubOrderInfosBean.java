/*
 * Holds one sub-order: an amount to pay, a qrCode string, a subject and a sub-order number; the
 * accessors only store and return.
 */
package cn.zj189.cloudsale.model;

/**
 * A sub-order of a Huabei order, paid on its own.
 */
public class SubOrderInfosBean {

    /**
     * A double amount; format it to two decimals before display, since unformatted sums such as
     * 0.1 + 0.2 print 0.30000000000000004.
     */
    private double payMoney;
    private String qrCode;
    private String subject;
    private String subOrderNo;

    /**
     * Empty no-argument constructor; fields start as null, or 0 for payMoney.
     */
    public SubOrderInfosBean() {
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }
}
