package cn.zj189.cloudsale.api.promotion

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.CloudGroupModel
import cn.zj189.cloudsale.model.EventModel
import cn.zj189.cloudsale.model.GroupbuyModel
import cn.zj189.cloudsale.model.Response
import cn.zj189.cloudsale.model.SeckillModel
import cn.zj189.cloudsale.model.SeckillProductModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/promotion/")
interface Promotion {

    /**
     * 活动邀约
     */
    @POST("event/list")
    fun eventList(@Body params: PromotionParams): Observable<EventModel>

    @POST("groupbuy/list")
    fun groupbuyList(@Body params: PromotionParams): Observable<GroupbuyModel>

    /**
     * The cross-company group buys, in another shape than groupbuyList.
     */
    @POST("groupbuy/cross/list")
    fun groupbuyForCrossList(@Body params: PromotionParams): Observable<Response<CloudGroupModel>>

    /**
     * The seckill sessions; their products come one session at a time from seckillProduct.
     */
    @POST("seckill/list")
    fun seckillList(@Body params: PromotionParams): Observable<SeckillModel>

    @POST("seckill/product")
    fun seckillProduct(@Body params: PromotionParams.SeckillProduct): Observable<SeckillProductModel>
}
