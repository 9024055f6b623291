/*
 * Builds the JSON bodies of the Order calls: the bare class serves the two order lists and charge,
 * and nested classes serve the rest. The companion factories fill only the fields a call needs and
 * leave the others null. createSettleNormal and createSettleExtra both go through createSettle,
 * which copies every shared field, and then each sets either amount or extra. OrderType turns
 * order kinds into the numbers the server uses. Settle nests the identity, vice-card and
 * installment data that the calculate, group-buy and Huabei bodies reuse.
 */
package cn.zj189.cloudsale.api.order

import cn.zj189.cloudsale.model.AddressBean
import cn.zj189.cloudsale.model.ParamModel

/**
 * The bare class is the body of the order lists and of charge; the nested classes are the bodies
 * of the other Order calls. Property names are the JSON keys.
 */
class OrderParams {

    /**
     * The real types are declared in the order of their number, so that HUA_BEI.ordinal equals
     * its type 5. ALL (-1) and ALL_PROMOTION (-2) are list filters only: every type, and group-buy,
     * event and seckill orders together.
     */
    enum class OrderType(val type: Int?) {
        /**
         * Type 0. parse falls back to this entry, so an unknown type from the server reads as a
         * normal order.
         */
        NORMAL(0),
        GROUP_BUY(1),
        EVENT(2),
        SECKILL(3),
        XIAO_BAI(4),
        HUA_BEI(5),
        FACE_PAY(6),
        /**
         * Declared after the real types, so ALL_PROMOTION has ordinal 7 and ALL has ordinal 8.
         * Only for these two do ordinal and type differ, and inserting a new real type before them
         * would shift both ordinals.
         */
        ALL_PROMOTION(-2),
        ALL(-1);

        companion object {
            /**
             * An unknown type parses to NORMAL.
             */
            fun parse(type: Int): OrderType {
                // Compares each entry's type with the code and takes the first match: parse(5)
                // gives HUA_BEI, parse(-1) gives ALL, and parse(9) matches nothing and gives
                // NORMAL. The filter codes -1 and -2 parse to their filter entries, not to NORMAL.
                return values().firstOrNull { it.type == type } ?: NORMAL
            }
        }
    }

    /**
     * createList fills sn, type, status, page and size; createAdminList fills status, type,
     * lastTimeStamp, offset and companyId; createHangDianCharge fills orderNo and payType. Each
     * factory leaves the other fields null.
     */
    var sn: String? = null
    var type: Int? = null
    var status: Int? = null
    var page: Int? = null
    /**
     * createList sets 20; the admin list passes its count of 20 in offset instead.
     */
    var size: Int? = null
    /**
     * Admin list cursor: the creation time of the last order already loaded, -1 for the first
     * page.
     */
    var lastTimeStamp: Long? = null
    var offset: Int? = null
    var companyId: String? = null
    /**
     * Names the order for charge, in place of the sn that the other order calls use.
     */
    var orderNo: String? = null
    var payType: String? = null

    /**
     * The body shared by most single-order calls in Order. Only sn is a constructor argument;
     * source is set afterwards and stays null unless a caller assigns it.
     */
    class Detail(var sn: String?) {
        var source: String? = null
    }

    class Close(var sn: String?, var code: String?)

    /**
     * The new price comes first and the sn second, the reverse of Close, where sn leads; swapping
     * these positional arguments still compiles only if the types match, which here they do not.
     */
    class Change(var price: Double?, var sn: String?)

    /**
     * Checks a coupon code against one product rather than an order, so no sn is sent.
     */
    class Coupon(var productId: String?, var code: String?)

    /**
     * Has no properties, so it serializes to an empty JSON object; getHuabei needs no input.
     */
    class CompanyDetail

    /**
     * size is a non-null Int, so a value must always be given.
     */
    class Member(var teamId: String?, var size: Int)

    /**
     * Shares payCredit, price and the installment count with Settle.InstallmentInfo, but
     * installmentNum here is a String, where InstallmentInfo holds an Int.
     */
    class Mix(var payCredit: Double, var price: Double, var installmentNum: String?)

    /**
     * Both id and sn go into the logistics change, next to code and supplier.
     */
    class ModifyNo(var id: String?, var code: String?, var supplier: String?, var sn: String?)

    /**
     * flowStatus holds the number, not the enum; createAudit does the conversion.
     */
    class Audit(var id: String?, var flowStatus: Int)

    /**
     * Admin edit of one order: only the properties set by the factory are sent. The doc tokens
     * follow SettleExtra: 1 front, 2 back, 3 in hand, 4 bank card.
     */
    class Modify(var id: String?) {
        /**
         * Each createModify factory sets one group of these: buyer info, ID card info, ID card
         * photos, bank card photo or invoice.
         */
        var buyerName: String? = null
        var buyerPhone: String? = null
        var buyerAddress: String? = null
        var realName: String? = null
        var idCard: String? = null
        /**
         * createModifyIdCardPhoto fills the first three tokens, and createModifyBankCardPhoto
         * fills the fourth.
         */
        var doc1_token: String? = null
        var doc2_token: String? = null
        var doc3_token: String? = null
        var doc4_token: String? = null
        /**
         * createModifyInvoiceInfo sets it together with invoiceTitle.
         */
        var invoiceType: Int? = null
        var invoiceTitle: String? = null
    }

    /**
     * OrderParams has no factory for this class, so it is built with all eleven constructor
     * arguments in this order.
     */
    class NewSettle(var productId: String?, var buyerName: String?, var buyerPhone: String?,
                    var address: String?, var userId: String?, var province: String?,
                    var city: String?, var area: String?, var idCard: String?,
                    var realName: String?, var params: List<ParamModel>?)

    /**
     * Passed as startInfo to GroupBuy and Calculate.
     */
    class GroupBuyStartInfo(var userId: String?, var name: String?, var portrait: String?,
                            var groupBuyId: String?)

    /**
     * Reuses Settle.SettleExtra for its extra data. startGroupBuy is a non-null Boolean here but
     * nullable in Calculate, so a group-buy settle always states it.
     */
    class GroupBuy(var amount: Int, var address: String?, var buyerName: String?,
                   var buyerPhone: String?, var message: String?, var couponCode: String?,
                   var shopId: String?, var productIds: List<String>?,
                   var extra: Settle.SettleExtra?, var params: List<ParamModel>?,
                   var startGroupBuy: Boolean, var startInfo: GroupBuyStartInfo?)

    /**
     * startInfo and startGroupBuy are null for a normal (not group-buy) price.
     */
    class Calculate(var amount: Int, var shopId: String?, var productIds: List<String>?,
                    var couponCode: String?, var extra: Settle.SettleExtra?,
                    var secureCode: String?, var startInfo: GroupBuyStartInfo?,
                    var startGroupBuy: Boolean?)

    /**
     * createHuabei builds it from the same nine arguments in the same order; the installment plan
     * travels nested as Settle.InstallmentInfo.
     */
    class Huabei(var productName: String?, var productModel: String?, var buyerName: String?,
                 var buyerPhone: String?, var buyerAddress: String?, var serialNo: String?,
                 var payType: String?, var installmentInfo: Settle.InstallmentInfo?,
                 var remark: String?)

    /**
     * A settle carries either amount (normal) or extra (with identity and phone data). shopId is
     * the user id of the selling user, whose shop the order goes to; counterId, counterName and
     * missionId name the counter or mission the sale came from, if any.
     */
    class Settle {
        var classModel: String? = null
        var shopId: String? = null
        var buyerName: String? = null
        var buyerPhone: String? = null
        var address: String? = null
        var productIds: List<String>? = null
        // createSettleNormal sets it; createSettleExtra leaves it null and sets extra instead.
        var amount: Int? = null
        var extra: SettleExtra? = null
        // Both settle factories take invoiceType as a non-null Int, so every Settle they build
        // carries one.
        var invoiceType: Int? = null
        var invoiceTitle: String? = null
        var message: String? = null
        var couponCode: String? = null
        var payCategory: Int? = null
        var params: List<ParamModel>? = null
        var secureCode: String? = null
        var counterId: String? = null
        var counterName: String? = null
        var missionId: String? = null
        // Sent as a nested object next to address.
        var region: AddressBean? = null

        // Also serves as the extra of Calculate and GroupBuy. real_name keeps its underscore,
        // unlike the realName of Modify, because each property name is its JSON key.
        class SettleExtra {
            var real_name: String? = null
            var idCard: String? = null
            var doc1_token: String? = null
            var doc2_token: String? = null
            var doc3_token: String? = null
            var doc4_token: String? = null
            /**
             * phone, bOuterPhone and phoneNumberId describe the main number, and each ViceCard
             * repeats the same three fields for another card.
             */
            var phone: String? = null
            var bOuterPhone: Boolean? = null
            var phoneNumberId: String? = null
            var viceCards: List<ViceCard>? = null
            var firstName: String? = null
            var secondName: String? = null
            var creditCode: String? = null
            var corpName: String? = null
            var cardType: String? = null
            var bizNo: String? = null

            /**
             * bOuterPhone is non-null here but nullable on SettleExtra itself.
             */
            class ViceCard(var phone: String?, var bOuterPhone: Boolean, var phoneNumberId: String?)
        }

        // Used as Huabei.installmentInfo. All four values are non-null primitives, so each must be
        // given.
        class InstallmentInfo(var installmentNum: Int, var price: Double, var mix: Boolean,
                              var payCredit: Double)
    }

    companion object {

        /**
         * 20 orders a page; the page number starts at 1. Type and status -1 mean every type and
         * every status (OrderType.ALL, OrderStatus.ALL).
         */
        fun createList(sn: String?, type: Int?, status: Int?, page: Int): OrderParams {
            val params = OrderParams()
            params.sn = sn
            // type and status are copied as given, and null stays null rather than being turned
            // into -1.
            params.type = type
            params.status = status
            params.page = page
            params.size = 20
            return params
        }

        /**
         * A null type and status -1 mean no filter. 20 orders after the cursor.
         */
        fun createAdminList(status: Int, type: Int?, lastTimeStamp: Long, companyId: String?): OrderParams {
            val params = OrderParams()
            params.status = status
            params.type = type
            params.lastTimeStamp = lastTimeStamp
            params.offset = 20
            params.companyId = companyId
            return params
        }

        /**
         * Reuses the bare class: only orderNo and payType are set, while sn and the list fields
         * stay null.
         */
        fun createHangDianCharge(orderNo: String?, payType: String?): OrderParams {
            val params = OrderParams()
            params.orderNo = orderNo
            params.payType = payType
            return params
        }

        /**
         * Example: createAudit(id, FlowStatus.FAIL) builds Audit(id, 3), and FlowStatus.PASS would
         * send 4.
         */
        fun createAudit(id: String?, flowStatus: FlowStatus): Audit {
            return Audit(id, flowStatus.status)
        }

        /**
         * Sets buyer name, phone and address only; the card, photo and invoice fields stay null.
         */
        fun createModifyBuyerInfo(id: String?, name: String?, phone: String?, address: String?): Modify {
            val modify = Modify(id)
            modify.buyerName = name
            modify.buyerPhone = phone
            modify.buyerAddress = address
            return modify
        }

        fun createModifyIdCardInfo(id: String?, realName: String?, idCard: String?): Modify {
            val modify = Modify(id)
            modify.realName = realName
            modify.idCard = idCard
            return modify
        }

        /**
         * Sets three photo tokens, in doc1 to doc3 order; doc4_token stays null.
         */
        fun createModifyIdCardPhoto(id: String?, token1: String?, token2: String?, token3: String?): Modify {
            val modify = Modify(id)
            modify.doc1_token = token1
            modify.doc2_token = token2
            modify.doc3_token = token3
            return modify
        }

        /**
         * Sets only the fourth token, doc4_token.
         */
        fun createModifyBankCardPhoto(id: String?, token: String?): Modify {
            val modify = Modify(id)
            modify.doc4_token = token
            return modify
        }

        /**
         * type is non-null, so an invoice change always sends a type along with the title.
         */
        fun createModifyInvoiceInfo(id: String?, type: Int, title: String?): Modify {
            val modify = Modify(id)
            modify.invoiceType = type
            modify.invoiceTitle = title
            return modify
        }

        /**
         * Passes all eight arguments straight to Calculate in the same order, with no checks or
         * defaults.
         */
        fun getCalculate(amount: Int, shopId: String?, productIds: List<String>?, couponCode: String?,
                         extra: Settle.SettleExtra?, secureCode: String?,
                         startInfo: GroupBuyStartInfo?, startGroupBuy: Boolean?): Calculate {
            return Calculate(amount, shopId, productIds, couponCode, extra, secureCode, startInfo, startGroupBuy)
        }

        fun createHuabei(productName: String?, productModel: String?, buyerName: String?,
                         buyerPhone: String?, buyerAddress: String?, serialNo: String?,
                         payType: String?, installmentInfo: Settle.InstallmentInfo?,
                         remark: String?): Huabei {
            return Huabei(productName, productModel, buyerName, buyerPhone, buyerAddress, serialNo,
                    payType, installmentInfo, remark)
        }

        /**
         * The amount form: createSettle fills the shared fields, then amount is set and extra
         * stays null.
         */
        fun createSettleNormal(classModel: String?, shopId: String?, buyerName: String?,
                               buyerPhone: String?, address: String?, productIds: List<String>?,
                               amount: Int, invoiceType: Int, invoiceTitle: String?, message: String?,
                               couponCode: String?, payCategory: Int?, params: List<ParamModel>?,
                               secureCode: String?, counterId: String?, counterName: String?,
                               missionId: String?, region: AddressBean?): Settle {
            val settle = createSettle(classModel, shopId, buyerName, buyerPhone, address, productIds,
                    invoiceType, invoiceTitle, message, couponCode, payCategory, params, secureCode,
                    counterId, counterName, missionId, region)
            settle.amount = amount
            return settle
        }

        /**
         * The extra form: the same shared fields, then extra is set and amount stays null. Apart
         * from amount versus extra, the two factories take the same arguments in the same
         * positions.
         */
        fun createSettleExtra(classModel: String?, shopId: String?, buyerName: String?,
                              buyerPhone: String?, address: String?, productIds: List<String>?,
                              extra: Settle.SettleExtra?, invoiceType: Int, invoiceTitle: String?,
                              message: String?, couponCode: String?, payCategory: Int?,
                              params: List<ParamModel>?, secureCode: String?, counterId: String?,
                              counterName: String?, missionId: String?, region: AddressBean?): Settle {
            val settle = createSettle(classModel, shopId, buyerName, buyerPhone, address, productIds,
                    invoiceType, invoiceTitle, message, couponCode, payCategory, params, secureCode,
                    counterId, counterName, missionId, region)
            settle.extra = extra
            return settle
        }

        /**
         * Shared by both settle factories. It copies the seventeen shared arguments into a fresh
         * Settle and leaves its other two fields, amount and extra, to the caller.
         */
        private fun createSettle(classModel: String?, shopId: String?, buyerName: String?,
                                 buyerPhone: String?, address: String?, productIds: List<String>?,
                                 invoiceType: Int, invoiceTitle: String?, message: String?,
                                 couponCode: String?, payCategory: Int?, params: List<ParamModel>?,
                                 secureCode: String?, counterId: String?, counterName: String?,
                                 missionId: String?, region: AddressBean?): Settle {
            val settle = Settle()
            settle.classModel = classModel
            settle.shopId = shopId
            settle.buyerName = buyerName
            settle.buyerPhone = buyerPhone
            settle.address = address
            settle.productIds = productIds
            settle.invoiceType = invoiceType
            settle.invoiceTitle = invoiceTitle
            settle.message = message
            settle.couponCode = couponCode
            settle.payCategory = payCategory
            settle.params = params
            settle.secureCode = secureCode
            settle.counterId = counterId
            settle.counterName = counterName
            settle.missionId = missionId
            settle.region = region
            return settle
        }
    }
}
