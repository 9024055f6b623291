/*
 * Request bodies for the business card calls, with one nested class per endpoint; every field is
 * mutable and nullable.
 */
package cn.zj189.cloudsale.api.salesbizcard

class SalesBizCardParams {
    class Detail(var salesId: String?)

    class Pick(var productIds: List<String>?)

    class Edit(var salesPhone: String?,
               var salesName: String?,
               var email: String?,
               var position: String?,
               var workTime: String?,
               var bgImage: String?,
               var portrait: String?,
               var tags: List<String>?)

    /**
     * Turns the display of one item, named by itemKey, on or off.
     */
    class Setting(var itemKey: String?, var display: Boolean?)
}
