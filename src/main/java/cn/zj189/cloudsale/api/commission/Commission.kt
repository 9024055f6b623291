package cn.zj189.cloudsale.api.commission

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.CommissionMonthRecordModel
import cn.zj189.cloudsale.model.CommissionSettlementModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.m

import retrofit2.b.a_2
import retrofit2.b.n

@PathPrefix("/my/")
interface Commission {
    /**
     * settlement and monthList send CommissionParams, which declares no properties of its own.
     */
    @n("commission")
    fun settlement(@a_2 params : CommissionParams): m<Response<CommissionSettlementModel>>

    /**
     * Year and month are sent as separate strings, not one combined value.
     */
    @n("commission/list")
    fun monthRecord(@a_2 params : CommissionParams.MonthRecord) : m<Response<CommissionMonthRecordModel>>

    @n("commission/ym")
    fun monthList(@a_2 params : CommissionParams) : m<Response<List<String>>>
}
