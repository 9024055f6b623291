/*
 * Request body for the token refresh call; the token may be null.
 */
package cn.zj189.cloudsale.api.accesstoken

class AccessTokenParams(var refreshToken: String?)
