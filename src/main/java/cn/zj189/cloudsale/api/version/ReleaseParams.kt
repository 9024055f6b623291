/*
 * Holds one platform field, preset to "android" and reassignable.
 */
package cn.zj189.cloudsale.api.version

class ReleaseParams {
    var app: String = "android"
}
