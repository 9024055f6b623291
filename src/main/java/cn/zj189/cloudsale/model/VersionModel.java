package cn.zj189.cloudsale.model;

/**
 * Answer of the version call; no field is read.
 */
public class VersionModel {
}
