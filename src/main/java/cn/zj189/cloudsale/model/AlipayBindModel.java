package cn.zj189.cloudsale.model;

/**
 * Payload of the Alipay binding call; no field is read.
 */
public class AlipayBindModel {
}
