package cn.zj189.cloudsale.model;

/**
 * Payload of the order confirmation call; no field is read.
 */
public class ConfirmOrderModel {
}
