/*
 * Request bodies for the Pay calls. The outer class serves getQrCode, Query serves query, and Old
 * serves both unifiedorder calls.
 */
package cn.zj189.cloudsale.api.pay

class PayParams(var orderNo: String?, var subOrderNo: String?) {
    class Query(var orderNo: String?)
    class Old {
        var orderNo: String?
        var channel: String? = "alipay_qr"
        var subOrderNo: String? = null
        var extra: Extra? = null
        /**
         * No constructor sets this, so it stays null unless assigned afterwards.
         */
        var to: String? = null

        constructor(orderNo: String, channel: String, extra: Extra?) {
            this.orderNo = orderNo
            this.channel = channel
            this.extra = extra
        }

        constructor(orderNo: String, subOrderNo: String) {
            this.orderNo = orderNo
            this.subOrderNo = subOrderNo
        }

        constructor(orderNo: String) {
            this.orderNo = orderNo
        }
    }

    class Extra(var customerId: String?)
}
