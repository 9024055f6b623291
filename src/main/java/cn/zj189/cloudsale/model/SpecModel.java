package cn.zj189.cloudsale.model;

/**
 * Answer of the spec call; no field is read.
 */
public class SpecModel {
}
