/*
 * Holds the order totals and the installment plans as plain properties. The object does no
 * arithmetic, so each value is only what a caller set; on a fresh instance the doubles are 0 and
 * the list is null.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The server's calculation of an order: what is to pay, the shipping fee and the installment plans.
 */
public class CalculateModel {

    /**
     * Null until set, and the getter returns this same list object.
     */
    private List<InstallmentInfosModel> installmentInfos;
    private double orderPayMoney;
    private double orderShippingFee;

    public List<InstallmentInfosModel> getInstallmentInfos() {
        return installmentInfos;
    }

    public void setInstallmentInfos(List<InstallmentInfosModel> installmentInfos) {
        this.installmentInfos = installmentInfos;
    }

    public double getOrderPayMoney() {
        return orderPayMoney;
    }

    public void setOrderPayMoney(double orderPayMoney) {
        this.orderPayMoney = orderPayMoney;
    }

    public double getOrderShippingFee() {
        return orderShippingFee;
    }

    public void setOrderShippingFee(double orderShippingFee) {
        this.orderShippingFee = orderShippingFee;
    }
}
