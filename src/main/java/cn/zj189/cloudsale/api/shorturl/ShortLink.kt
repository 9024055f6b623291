/*
 * Short-link generation call, declared with its own base URL instead of a path prefix, which posts
 * ShortLinkParams.
 */
package cn.zj189.cloudsale.api.shorturl

import cn.zj189.cloudsale.annotation.BaseUrl
import cn.zj189.cloudsale.model.ShortLinkModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@BaseUrl("http://v7.ink/api/")
interface ShortLink {
    @POST("s/gen")
    fun gen(@Body params: ShortLinkParams): Observable<ShortLinkModel>
}
