/*
 * Declares one call that posts PosterParams to ad/list and returns the ad models wrapped in a
 * generic Response.
 */
package cn.zj189.cloudsale.api.poster

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.AdModel
import cn.zj189.cloudsale.model.Response
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/")
interface Poster {

    @POST("ad/list")
    fun list(@Body params: PosterParams):Observable<Response<List<AdModel>>>
}
