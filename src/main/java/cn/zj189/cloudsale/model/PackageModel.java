package cn.zj189.cloudsale.model;

/**
 * Answer of the package call; no field is read.
 */
public class PackageModel {
}
