package cn.zj189.cloudsale.api.pwdmodify

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.RegisterModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Both calls answer in the shape of the signup result, RegisterModel. The reset of a forgotten
 * password sits under password/modify, which RequestFixInterceptor sends without a token.
 */
@PathPrefix("/my/")
interface PasswordModify {
    @POST("password/update")
    fun modify(@Body params: ModifyParams): Observable<RegisterModel>

    @POST("password/modify")
    fun modifyForForget(@Body params: ModifyParams): Observable<RegisterModel>
}
