package cn.zj189.cloudsale.model;

/**
 * Payload of the authentication call; no field is read.
 */
public class AuthenticationModel {
}
