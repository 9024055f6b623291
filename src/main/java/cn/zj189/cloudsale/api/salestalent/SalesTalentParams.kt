/*
 * Ranking request body whose period is one of three enum constants.
 */
package cn.zj189.cloudsale.api.salestalent

class SalesTalentParams(var type: Type?) {
    enum class Type private constructor(internal var type: Int?) {
        YESTERDAY(0), WEEKLY(1), MONTHLY(2)
    }
}
