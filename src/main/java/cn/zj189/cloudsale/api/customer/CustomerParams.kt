package cn.zj189.cloudsale.api.customer

/**
 * The bare class is the body of the customer list (and, empty, of the tag list). Property names
 * are the JSON keys.
 */
class CustomerParams {

    /**
     * 客户等级. Customers store the ordinal; NONE stays last, it is the "no filter" entry of
     * array_customer_buyrating_filter, whose items follow this order.
     */
    enum class CustomerLevel(val desc: String) {
        A("A级客户"),
        B("B级客户"),
        C("C级客户"),
        D("D级客户"),
        E("E级客户"),
        NONE("全部")
    }

    /**
     * 意向等级. Customers store the ordinal; NONE stays last, it is the "no filter" entry of
     * array_customer_level_filter, whose items follow this order.
     */
    enum class CustomerBuyRating(val desc: String) {
        STRONG("强烈意向"),
        RATHER_STRONG("较强意向"),
        NORMAL("一般意向"),
        WEAK("较弱意向"),
        NONE("全部")
    }

    /**
     * Order of the customers who have ordered: sent as its ordinal.
     */
    enum class CustomerRegularType {
        ALL,
        ORDER_ASC,
        ORDER_DESC
    }

    /**
     * "intention" lists customers without orders, "regular" the customers who have ordered.
     */
    var category: String? = null
    var name: String? = null
    var phone: String? = null
    var level: Int? = null
    var buyRating: Int? = null
    var sort: Int? = null

    class Id(var id: String?)

    class OrderList(var phone: String?)

    class Remark(var customerId: String?) {
        var remark: String? = null
        var id: String? = null
    }

    class Target(var name: String?) {
        var id: String? = null
    }

    /**
     * purpose and target are JSON text as the customer bean holds them.
     */
    class CustomerInfo(var name: String?, var phone: String?, var address: String?, var email: String?,
                   var purpose: String?, var target: String?, var buyRating: Int, var level: Int) {
        var id: String? = null
    }

    companion object {

        /**
         * NONE sends no level or rating filter.
         */
        fun createIntentionList(name: String?, phone: String?, level: CustomerLevel,
                                buyRating: CustomerBuyRating): CustomerParams {
            val params = CustomerParams()
            params.category = "intention"
            params.name = name
            params.phone = phone
            params.level = if (level == CustomerLevel.NONE) null else level.ordinal
            params.buyRating = if (buyRating == CustomerBuyRating.NONE) null else buyRating.ordinal
            return params
        }

        fun createRegularList(name: String?, phone: String?, type: CustomerRegularType): CustomerParams {
            val params = CustomerParams()
            params.category = "regular"
            params.name = name
            params.phone = phone
            params.sort = type.ordinal
            return params
        }

        fun createDetail(id: String?): Id {
            return Id(id)
        }

        fun createOrderList(phone: String?): OrderList {
            return OrderList(phone)
        }

        fun createAddRemark(customerId: String?, remark: String?): Remark {
            val params = Remark(customerId)
            params.remark = remark
            return params
        }

        fun createDeleteRemark(customerId: String?, id: String?): Remark {
            val params = Remark(customerId)
            params.id = id
            return params
        }

        fun createAddTarget(name: String?): Target {
            return Target(name)
        }

        fun createDeleteTarget(id: String?): Target {
            val params = Target(null)
            params.id = id
            return params
        }

        fun createAdd(name: String?, phone: String?, address: String?, email: String?, purpose: String?,
                      target: String?, buyRating: Int, level: Int): CustomerInfo {
            return CustomerInfo(name, phone, address, email, purpose, target, buyRating, level)
        }

        fun createModify(id: String?, name: String?, phone: String?, address: String?, email: String?,
                         purpose: String?, target: String?, buyRating: Int, level: Int): CustomerInfo {
            val params = CustomerInfo(name, phone, address, email, purpose, target, buyRating, level)
            params.id = id
            return params
        }
    }
}
