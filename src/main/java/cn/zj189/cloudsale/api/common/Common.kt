/*
 * Retrofit service tagged with the /common/ prefix whose indutagList posts a CommonParams body and
 * emits the result as a wrapped String.
 */
package cn.zj189.cloudsale.api.common

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.Response

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/common/")
interface Common {
    @POST("indutags")
    fun indutagList(@Body params : CommonParams):Observable<Response<String>>
}
