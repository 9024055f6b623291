package cn.zj189.cloudsale.model;

/**
 * Answer of the product stock call; no field is read.
 */
public class ProductStockModel {
}
