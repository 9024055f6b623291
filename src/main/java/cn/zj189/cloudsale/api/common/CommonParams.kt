/*
 * Empty body class, posted by indutagList, which needs no fields.
 */
package cn.zj189.cloudsale.api.common

class CommonParams {
}
