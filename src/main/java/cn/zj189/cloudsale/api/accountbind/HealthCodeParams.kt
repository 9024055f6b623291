/*
 * Request body for the health code query; showStd defaults to false when omitted.
 */
package cn.zj189.cloudsale.api.accountbind

class HealthCodeParams(var salesId: String?, var showStd: Boolean? = false)
