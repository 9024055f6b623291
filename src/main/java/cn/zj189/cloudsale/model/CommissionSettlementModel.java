package cn.zj189.cloudsale.model;

/**
 * Payload of the commission settlement call; no field is read.
 */
public class CommissionSettlementModel {
}
