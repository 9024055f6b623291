/*
 * Has no fields itself; MonthRecord carries the year and month for monthRecord requests.
 */
package cn.zj189.cloudsale.api.commission

class CommissionParams {


    class MonthRecord(var year :String?,var month : String?)

    companion object {
        fun createMonthRecord(year:String,month:String):MonthRecord {
            return MonthRecord(year,month)
        }
    }
}
