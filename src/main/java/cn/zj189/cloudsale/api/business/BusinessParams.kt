/*
 * Request bodies for the Business service, each a nested class whose constructor properties form
 * the posted body, with companion factories that build three of them.
 */
package cn.zj189.cloudsale.api.business

class BusinessParams {

    class BusinessCollection(var lastTimeStamp : Long,var offset : Int)

    class BusinessInfo(var id : Int,
                       var remark : String?,
                       var productId : String?,
                       var status : Int,
                       var level : String?)

    class BusinessDetail(var orderNo : String)

    class BusinessCommission(var year : String?,var month : String?)

    companion object {

        fun getList():BusinessCollection {
            // Fixed paging values, lastTimeStamp -1 and offset 32767, the same pair that
            // BonusParams.create sets.
            return BusinessCollection(-1,32767)
        }

        /**
         * Takes non-null strings even though BusinessInfo's fields accept null, so callers cannot
         * send a null remark, product id or level through this factory.
         */
        fun update(id : Int,remark : String,productId: String,status : Int,level : String):BusinessInfo {
            return BusinessInfo(id,remark,productId,status,level)
        }


        fun getBusinessCommission(year : String,month : String):BusinessCommission {
            return BusinessCommission(year,month)
        }
    }
}
