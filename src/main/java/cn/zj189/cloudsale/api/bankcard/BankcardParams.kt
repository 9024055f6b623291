/*
 * One mutable body serves every bank card and Alipay call; the companion factories fill only the
 * fields each call needs and leave the rest at null or zero.
 */
package cn.zj189.cloudsale.api.bankcard

/**
 * 用户银行卡参数Bean
 */
class BankcardParams {

    /**
     * Holds a Type code, 1 for bank card or 2 for Alipay; both bind factories leave it at 0.
     */
    var type: Int = 0
    var idCard: String? = null
    var userName: String? = null
    var subBank: String? = null
    var bankCard: String? = null

    enum class Type(var type: Int) {
        BANK_CARD(1),
        ALIPAY(2)
    }

    class Authorize(var redirectUri: String?)

    companion object {

        /*绑定*/
        fun createBindBankcard(name: String, idCard: String, bankCard: String, subBank: String) = BankcardParams().apply {
            userName = name
            this.bankCard = bankCard
            this.idCard = idCard
            this.subBank = subBank
        }

        fun createBindAlipay(name: String, account: String) = BankcardParams().apply {
            userName = name
            // The Alipay account is carried in the bankCard field.
            bankCard = account
        }

        /*解绑*/
        fun createUnbind(type: Type, account: String) = BankcardParams().apply {
            this.type = type.type
            bankCard = account
        }

        fun createListParams(type: Type) = BankcardParams().apply {
            this.type = type.type
        }
    }
}
