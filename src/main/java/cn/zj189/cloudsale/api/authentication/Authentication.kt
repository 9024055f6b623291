/*
 * Retrofit POST to identification under the /credit/ prefix; it sends a return URL as the body and
 * emits a Response carrying AuthenticationModel.
 */
package cn.zj189.cloudsale.api.authentication

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.AuthenticationModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix(value = "/credit/")
interface Authentication {
    @POST("identification")
    fun request(@Body params: AuthenticationParams): Observable<Response<AuthenticationModel>>
}
