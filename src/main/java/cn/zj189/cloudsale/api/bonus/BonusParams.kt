/*
 * Request body for the bonus list; create fills the month string plus fixed paging values, offset
 * 32767 and last_time -1.
 */
package cn.zj189.cloudsale.api.bonus

class BonusParams {
    var ym: String? = null
    var offset: Int = 0
    var last_time: Long = 0

    companion object {
        fun create(yearAndMonth: String): BonusParams {
            val params = BonusParams()
            params.ym = yearAndMonth
            params.offset = 32767
            params.last_time = -1
            return params
        }
    }
}
