package cn.zj189.cloudsale.model;

/**
 * Answer of the short URL call; no field is read.
 */
public class ShortUrlModel {
}
