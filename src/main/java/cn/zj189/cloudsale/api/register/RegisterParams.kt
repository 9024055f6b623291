/*
 * Sign-up request body, in which any field may be null.
 */
package cn.zj189.cloudsale.api.register

class RegisterParams(var account: String?, var password: String?, var verifyCode: String?)
