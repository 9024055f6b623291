package cn.zj189.cloudsale.model;

/**
 * Payload of the company news call; no field is read.
 */
public class CompanyNewsModel {
}
