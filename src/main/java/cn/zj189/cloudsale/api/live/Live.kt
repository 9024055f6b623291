/*
 * Retrofit interface for live rooms: creating and listing rooms, posting and listing comments,
 * listing and removing materials, rewards, status updates, and a payment call. Each method posts
 * one LiveParams class as its body and emits the reply through an RxJava Observable.
 */
package cn.zj189.cloudsale.api.live

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.LiveCommitModel
import cn.zj189.cloudsale.model.LiveContentModel
import cn.zj189.cloudsale.model.LiveCreateModel
import cn.zj189.cloudsale.model.LiveMaterialModel
import cn.zj189.cloudsale.model.LivePayModel
import cn.zj189.cloudsale.model.LiveRewardModel
import cn.zj189.cloudsale.model.LiveRoomModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/")
interface Live {

    @POST("liveshow/room/image")
    fun createRoom(@Body params: LiveParams.Create): Observable<LiveCreateModel>

    @POST("liveshow/room/list")
    fun list(@Body params: LiveParams.Room): Observable<LiveRoomModel>

    @POST("liveshow/room/comment/commit")
    fun commit(@Body params: LiveParams.Commit): Observable<LiveCommitModel>

    @POST("liveshow/room/comment/list")
    fun contentList(@Body params: LiveParams.Content): Observable<LiveContentModel>

    @POST("liveshow/room/material/list")
    fun materialList(@Body params: LiveParams.Material): Observable<LiveMaterialModel>

    /**
     * Removal and the status update both reply with the generic Response wrapper holding a String,
     * not a dedicated model.
     */
    @POST("liveshow/room/material/remove")
    fun materialRemove(@Body params: LiveParams.Id): Observable<Response<String>>

    @POST("liveshow/room/reward")
    fun rewardPay(@Body params: LiveParams.Reward): Observable<LiveRewardModel>

    @POST("liveshow/room/update")
    fun updateStatus(@Body params: LiveParams.Status): Observable<Response<String>>

    /**
     * This is the only path here outside liveshow; its body is LiveParams.Pay.
     */
    @POST("alipay/coupon/pay")
    fun pay(@Body params: LiveParams.Pay): Observable<LivePayModel>
}
