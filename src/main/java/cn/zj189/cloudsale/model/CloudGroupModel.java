package cn.zj189.cloudsale.model;

/**
 * Payload of the cloud group call; no field is read.
 */
public class CloudGroupModel {
}
