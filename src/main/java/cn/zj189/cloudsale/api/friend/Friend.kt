/*
 * One Retrofit POST under /friend/: it sends a FriendParams from createConfirmFriend and emits a
 * Response with a string result.
 */
package cn.zj189.cloudsale.api.friend

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.Response

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/friend/")
interface Friend {

    /**
     * Accepts the friend request of memberId.
     */
    @POST("confirm")
    fun confirmFriend(@Body params: FriendParams): Observable<Response<String>>
}
