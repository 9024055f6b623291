/*
 * Retrofit service tagged with the /my/ prefix for commission data: a settlement summary, one
 * month's records and a list of month strings.
 */
package cn.zj189.cloudsale.api.commission

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.CommissionMonthRecordModel
import cn.zj189.cloudsale.model.CommissionSettlementModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/my/")
interface Commission {
    @POST("commission")
    fun settlement(@Body params : CommissionParams): Observable<Response<CommissionSettlementModel>>

    /**
     * Only this call takes a MonthRecord body; settlement and monthList post a CommissionParams
     * instance, which has no fields of its own.
     */
    @POST("commission/list")
    fun monthRecord(@Body params : CommissionParams.MonthRecord) : Observable<Response<CommissionMonthRecordModel>>

    @POST("commission/ym")
    fun monthList(@Body params : CommissionParams) : Observable<Response<List<String>>>
}
