package cn.zj189.cloudsale.model;

/**
 * Answer of the live payment call; no field is read.
 */
public class LivePayModel {
}
