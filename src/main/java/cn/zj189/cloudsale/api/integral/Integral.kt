/*
 * Retrofit interface for the integral service, covering the score summary, the log over a date
 * range, the rule list and a calculation against one rule. Each call posts IntegralParams or one
 * of its nested classes and emits the parsed model through an RxJava Observable.
 */
package cn.zj189.cloudsale.api.integral

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.IntegralCalculateModel
import cn.zj189.cloudsale.model.IntegralModel
import cn.zj189.cloudsale.model.IntegralRecordModel
import cn.zj189.cloudsale.model.IntegralRuleModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/integral/")
interface Integral {

    /**
     * IntegralParams itself declares no properties, so this body has no fields of its own.
     */
    @POST("my/brief")
    fun getScore(@Body params: IntegralParams): Observable<IntegralModel>

    @POST("my/log")
    fun getRecord(@Body params: IntegralParams.Date): Observable<IntegralRecordModel>

    @POST("rule/list")
    fun getRule(@Body params: IntegralParams.Rule): Observable<IntegralRuleModel>

    @POST("rule/calculate")
    fun calculate(@Body params: IntegralParams.Calculate): Observable<IntegralCalculateModel>
}
