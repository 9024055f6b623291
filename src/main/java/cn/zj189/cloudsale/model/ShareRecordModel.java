package cn.zj189.cloudsale.model;

/**
 * Request body that records a share; no field is set.
 */
public class ShareRecordModel {
}
