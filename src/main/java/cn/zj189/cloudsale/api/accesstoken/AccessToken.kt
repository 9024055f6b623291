/*
 * Retrofit POST to refresh that sends the refresh token as the body and emits LoginTokenModel, not
 * wrapped in Response.
 */
package cn.zj189.cloudsale.api.accesstoken

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.LoginTokenModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix(value = "/token/")
interface AccessToken {
    @POST("refresh")
    fun refresh(@Body params: AccessTokenParams): Observable<LoginTokenModel>
}
