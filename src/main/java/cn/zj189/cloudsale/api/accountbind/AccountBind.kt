/*
 * Retrofit POST calls under the /user/ router prefix; each sends its params object as the body,
 * either binding an account or querying a health code, and emits a Response wrapper.
 */
package cn.zj189.cloudsale.api.accountbind

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.HealthCodeModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/user/")
interface AccountBind {
    @POST("account/bind")
    fun bind(@Body params: AccountBindParams): Observable<Response<String>>

    @POST("healthcode/query")
    fun queryHealthCode(@Body params: HealthCodeParams): Observable<Response<HealthCodeModel>>
}
