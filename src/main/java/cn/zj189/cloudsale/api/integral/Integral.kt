package cn.zj189.cloudsale.api.integral

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.IntegralCalculateModel
import cn.zj189.cloudsale.model.IntegralModel
import cn.zj189.cloudsale.model.IntegralRecordModel
import cn.zj189.cloudsale.model.IntegralRuleModel

import io.reactivex.m

import retrofit2.b.a_2
import retrofit2.b.n

@PathPrefix("/integral/")
interface Integral {

    /**
     * The outer IntegralParams has no properties, so this request carries no fields.
     */
    @n("my/brief")
    fun getScore(@a_2 params: IntegralParams): m<IntegralModel>

    @n("my/log")
    fun getRecord(@a_2 params: IntegralParams.Date): m<IntegralRecordModel>

    @n("rule/list")
    fun getRule(@a_2 params: IntegralParams.Rule): m<IntegralRuleModel>

    /**
     * The rule's inputs go as a list of IntegralParamModel alongside ruleId.
     */
    @n("rule/calculate")
    fun calculate(@a_2 params: IntegralParams.Calculate): m<IntegralCalculateModel>
}
