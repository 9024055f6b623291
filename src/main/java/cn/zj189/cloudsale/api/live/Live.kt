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

import io.reactivex.m

import retrofit2.b.a_2
import retrofit2.b.n

/**
 * With a root prefix, each path below includes its own liveshow or alipay segment.
 */
@PathPrefix("/")
interface Live {

    @n("liveshow/room/image")
    fun createRoom(@a_2 params: LiveParams.Create): m<LiveCreateModel>

    @n("liveshow/room/list")
    fun list(@a_2 params: LiveParams.Room): m<LiveRoomModel>

    @n("liveshow/room/comment/commit")
    fun commit(@a_2 params: LiveParams.Commit): m<LiveCommitModel>

    @n("liveshow/room/comment/list")
    fun contentList(@a_2 params: LiveParams.Content): m<LiveContentModel>

    @n("liveshow/room/material/list")
    fun materialList(@a_2 params: LiveParams.Material): m<LiveMaterialModel>

    /**
     * Both this call and updateStatus return a bare Response<String> instead of a model.
     */
    @n("liveshow/room/material/remove")
    fun materialRemove(@a_2 params: LiveParams.Id): m<Response<String>>

    @n("liveshow/room/reward")
    fun rewardPay(@a_2 params: LiveParams.Reward): m<LiveRewardModel>

    @n("liveshow/room/update")
    fun updateStatus(@a_2 params: LiveParams.Status): m<Response<String>>

    /**
     * This path sits under alipay/coupon rather than liveshow, yet it shares this interface.
     */
    @n("alipay/coupon/pay")
    fun pay(@a_2 params: LiveParams.Pay): m<LivePayModel>
}
