/*
 * Declares three Retrofit POST calls, each sending a VerifyParams body and emitting the reply as
 * an RxJava Observable of VerifyModel.
 */
package cn.zj189.cloudsale.api.verify

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.VerifyModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/")
interface Verify {
    @POST("request_verify")
    fun request(@Body params: VerifyParams): Observable<VerifyModel>

    @POST("sms/verify/request")
    fun requestSignup(@Body params: VerifyParams): Observable<VerifyModel>

    @POST("verifysms")
    fun verify(@Body params: VerifyParams): Observable<VerifyModel>
}
