/*
 * Request bodies for ConfirmOrder: Detail carries a product id, and Spec adds a list of spec
 * strings.
 */
package cn.zj189.cloudsale.api.confirmorder

class ConfirmOrderParams {


    class Detail(var productId : String?)

    class Spec(var productId : String?,var specArray : List<String>?)

    class Sku(var text : String?,var propList : List<String>?)

}
