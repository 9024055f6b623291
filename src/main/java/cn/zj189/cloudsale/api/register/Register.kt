/*
 * Retrofit declaration of the sign-up call: it posts a RegisterParams body and emits the parsed
 * RegisterModel when the Observable is subscribed.
 */
package cn.zj189.cloudsale.api.register

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.RegisterModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/my/")
interface Register {
    @POST("signup")
    fun register(@Body params: RegisterParams): Observable<RegisterModel>
}
