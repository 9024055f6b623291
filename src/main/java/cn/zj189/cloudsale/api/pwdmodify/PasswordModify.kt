package cn.zj189.cloudsale.api.pwdmodify

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.RegisterModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Both calls answer in the shape of the signup result, RegisterModel.
 */
@PathPrefix("/my/")
interface PasswordModify {
    @POST("password/modify")
    fun modify(@Body params: ModifyParams): Observable<RegisterModel>

    @POST("password/reset")
    fun modifyForForget(@Body params: ModifyParams): Observable<RegisterModel>
}
