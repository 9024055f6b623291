/*
 * Request body for the identification call; returnUrl may be null.
 */
package cn.zj189.cloudsale.api.authentication

class AuthenticationParams(var returnUrl: String?)
