/*
 * Retrofit declaration that posts user feedback as a SuggestParams body and returns a Response
 * wrapper.
 */
package cn.zj189.cloudsale.api.suggest

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.Response

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/my/")
interface Suggest {
    @POST("addFeedback")
    fun feedback(@Body suggestParams: SuggestParams): Observable<Response<String>>
}
