/*
 * Posts LoginParams to signin under /my/ and emits the UserModel itself, with no Response wrapper.
 */
package cn.zj189.cloudsale.api.login

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.UserModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/my/")
interface Login {
    @POST("signin")
    fun login(@Body params: LoginParams): Observable<UserModel>
}
