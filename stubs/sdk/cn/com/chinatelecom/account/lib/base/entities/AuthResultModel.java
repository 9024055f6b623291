// Stand-in for the China Telecom account SDK's AuthResultModel (cn.com.chinatelecom.account.lib,
// not on Maven Central). Only the fields this app reads.
package cn.com.chinatelecom.account.lib.base.entities;

/**
 * Result of a carrier sign-in; both fields are set only on success.
 */
public class AuthResultModel {

    public String openId;

    public String accessToken;
}
